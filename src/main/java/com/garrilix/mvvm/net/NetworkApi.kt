package com.garrilix.mvvm.net

import com.garrilix.common.network.Api
import com.zzxy.httplibrary.RetrofitClient

/** The backend's API at the address currently set. */
fun networkApi(): Api = RetrofitClient.getInstance().create(Api::class.java)
