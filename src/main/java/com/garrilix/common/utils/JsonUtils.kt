package com.garrilix.common.utils

import android.util.Base64
import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    /** Decodes a Base64 value, the form in which the backend sends nested JSON. */
    fun decode(value: String?): String = String(Base64.decode(value.orEmpty(), Base64.DEFAULT))
}
