package com.garrilix.common.utils

import android.app.Activity
import com.lxj.xpopup.XPopup

object PopupBuilderFactory {
    /** A popup builder for [activity]. */
    fun create(activity: Activity): XPopup.Builder = XPopup.Builder(activity)
}
