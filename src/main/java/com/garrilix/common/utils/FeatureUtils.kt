package com.garrilix.common.utils

import unnamed.SpUtils

object FeatureUtils {
    /** The settings key of the feature switch; on unless set off. */
    const val KEY_FEATURE_ENABLED = "KEY_FEATURE_ENABLED"

    @JvmStatic
    fun isEnabled(): Boolean = SpUtils.getBoolean(KEY_FEATURE_ENABLED, true)
}
