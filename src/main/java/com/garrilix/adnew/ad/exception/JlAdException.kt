package com.garrilix.adnew.ad.exception

/** A failed ad load: the SDK's error code and message. */
class JlAdException(val code: Int, val msg: String) : Exception("$code: $msg")
