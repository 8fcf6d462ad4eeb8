package com.garrilix.common.model.videoshow

import com.garrilix.common.network.mvvm.ApiResponse

/** The backend's answer with the Alipay auth string that starts the Alipay sign-in. */
class ALiAuthModel : ApiResponse<ALiAuthModel.Result>() {
    data class Result(val authStr: String? = null)
}
