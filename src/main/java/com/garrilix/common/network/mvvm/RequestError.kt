package com.garrilix.common.network.mvvm

import com.google.gson.JsonParser
import retrofit2.HttpException

/**
 * A failed request: the server's code and message, or a transport failure (errCode -1).
 */
class RequestError(val errCode: Int, val errorMsg: String) {

    /** The message with its code, for logs. */
    val errorMessage: String get() = "$errorMsg ($errCode)"

    companion object {
        /** An HTTP error keeps the message of its JSON body (msg or errmsg) when it has one. */
        fun from(e: Throwable): RequestError {
            if (e is HttpException) {
                val body = runCatching {
                    JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject
                }.getOrNull()
                val msg = body?.get("msg") ?: body?.get("errmsg")
                val code = body?.get("code") ?: body?.get("errcode")
                return RequestError(code?.asInt ?: e.code(), msg?.asString ?: e.message())
            }
            return RequestError(-1, e.message ?: e.javaClass.simpleName)
        }
    }
}
