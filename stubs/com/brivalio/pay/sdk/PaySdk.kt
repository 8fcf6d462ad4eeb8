// Stand-in for the pay SDK behind PayManager (billing, not served here): pay answers unpaid (6001 "支付未完成").
package com.brivalio.pay.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicReference

/** Hears the pay result: code 9000 = paid; any other code = not paid. */
fun interface PayListener {
    fun onResult(code: Int, message: String)
}

object PaySdk {
    private val next = AtomicReference<Pair<Int, String>?>()

    /** Answers [listener] on the main looper: 6001 "支付未完成" unless [nextResult] set another answer. */
    @JvmStatic
    fun pay(activity: Activity, orderInfo: Map<String, String>, listener: PayListener) {
        val (code, message) = next.getAndSet(null) ?: (6001 to "支付未完成")
        Handler(Looper.getMainLooper()).post { listener.onResult(code, message) }
    }

    /** The next pay call (only that one) answers [code] (9000 = paid) and [message]. */
    @JvmStatic
    fun nextResult(code: Int, message: String) = next.set(code to message)
}
