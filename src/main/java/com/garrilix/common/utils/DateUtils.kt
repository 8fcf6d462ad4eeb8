package com.garrilix.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** Today's date in the given pattern, e.g. "yyyy-MM-dd". */
    fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}
