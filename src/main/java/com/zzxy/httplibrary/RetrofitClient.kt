package com.zzxy.httplibrary

import com.garrilix.common.network.RequestHeaders
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.SpUtils

/**
 * Makes the Retrofit services of the backend. Its address is the setting [KEY_BASE_URL]
 * (default [DEFAULT_BASE_URL], this machine); a changed setting takes effect on the next create.
 * Every request carries the app's headers unless it sets them itself.
 */
class RetrofitClient private constructor() {

    private var retrofit: Retrofit? = null

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
        RequestHeaders.makeHeader(false, false).forEach { (k, v) ->
            if (request.header(k) == null) builder.header(k, v)
        }
        chain.proceed(builder.build())
    }.build()

    @Synchronized
    fun <T> create(service: Class<T>): T {
        val url = baseUrl()
        val current = retrofit?.takeIf { it.baseUrl().toString() == url }
            ?: Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        retrofit = current
        return current.create(service)
    }

    companion object {
        const val KEY_BASE_URL = "base_url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8091/"

        private val client by lazy { RetrofitClient() }

        @JvmStatic
        fun getInstance(): RetrofitClient = client

        /** The backend's address, always ending in "/". */
        fun baseUrl(): String = SpUtils.getString(KEY_BASE_URL, DEFAULT_BASE_URL).let {
            if (it.endsWith("/")) it else "$it/"
        }
    }
}
