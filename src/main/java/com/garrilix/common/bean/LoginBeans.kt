package com.garrilix.common.bean

/** A login attempt's outcome as the web page gets it: type is "wx" or "zfb". */
data class LoginResult(
    val type: String,
    val isSuccess: Boolean,
    val errorCode: String,
    val errorMsg: String,
    val authType: String?
)

/** The WeChat user's profile from WeChat's user-info API. */
data class WechatUserInfo(
    val openid: String = "",
    val nickname: String? = null,
    val sex: Int = 0,
    val province: String? = null,
    val city: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null
)
