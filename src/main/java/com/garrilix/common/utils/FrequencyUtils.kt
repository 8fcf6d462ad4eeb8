package com.garrilix.common.utils

import java.util.Calendar

object FrequencyUtils {
    /** Limited while the hour of the day is below [hour]. */
    @JvmStatic
    fun isLimited(hour: Int): Boolean = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < hour

    /** The current time, as a stamp to store. */
    @JvmStatic
    fun currentStamp(): String = System.currentTimeMillis().toString()
}
