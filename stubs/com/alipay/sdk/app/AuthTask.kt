// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app, not served here): auth answers "cancelled" (6001).
package com.alipay.sdk.app

import android.app.Activity
import java.util.concurrent.atomic.AtomicReference

class AuthTask(private val activity: Activity) {

    /** Returns resultStatus/result/memo: "6001", "", "用户取消", unless [nextResult] set another answer. */
    fun authV2(authInfo: String, isShowLoading: Boolean): Map<String, String> =
        next.getAndSet(null) ?: mapOf("resultStatus" to "6001", "result" to "", "memo" to "用户取消")

    companion object {
        private val next = AtomicReference<Map<String, String>?>()

        /** The next authV2 call (only that one) returns [result]. */
        @JvmStatic
        fun nextResult(result: Map<String, String>) = next.set(result)
    }
}
