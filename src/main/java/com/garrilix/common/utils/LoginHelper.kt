package com.garrilix.common.utils

import unnamed.SpUtils

object LoginHelper {
    /** Logged in once the WeChat or the Alipay sign-in went through. */
    fun isLogin(): Boolean = SpUtils.getBoolean("IS_SUCCESS_WECHAT") || SpUtils.getBoolean("IS_SUCCESS_ALIPAY")
}
