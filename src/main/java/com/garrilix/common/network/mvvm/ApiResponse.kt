package com.garrilix.common.network.mvvm

/**
 * The backend's answer: code 0 is success, any other code a failure told by msg; result holds
 * the data.
 */
open class ApiResponse<T>(
    var code: Int = 0,
    var msg: String = "",
    var result: T? = null
)
