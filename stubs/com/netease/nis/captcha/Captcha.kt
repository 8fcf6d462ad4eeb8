// Stand-in for the NetEase (YiDun) captcha SDK (com.netease.nis.captcha, not served here); token rule: "<captchaId>:<n>", n = 1, 2, 3… per passed check in this process.
package com.netease.nis.captcha

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

/**
 * validate() posts to the main looper: onReady, then onValidate("true", "<captchaId>:<n>", "")
 * and onClose(VERIFY_SUCCESS_CLOSE). A check accepts a token when it is the captchaId, ':' and a
 * positive integer. Test hooks, each for the next validate() only: [failNext] (onError),
 * [rejectNext] (onValidate with an empty validate), [closeNext] (onClose(USER_CLOSE)).
 */
class Captcha private constructor() {

    enum class CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private var configuration: CaptchaConfiguration? = null

    fun init(configuration: CaptchaConfiguration): Captcha {
        this.configuration = configuration
        return this
    }

    fun validate() {
        val config = configuration ?: return
        val outcome = next
        next = null
        val token = if (outcome == null) "${config.captchaId}:${counter.incrementAndGet()}" else ""
        Handler(Looper.getMainLooper()).post {
            val listener = config.listener ?: return@post
            listener.onReady()
            when (outcome) {
                null -> {
                    listener.onValidate("true", token, "")
                    listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE)
                }
                is Outcome.Fail -> listener.onError(outcome.code, outcome.msg)
                Outcome.Reject -> listener.onValidate("false", "", "验证失败")
                Outcome.Close -> listener.onClose(CloseType.USER_CLOSE)
            }
        }
    }

    private sealed class Outcome {
        class Fail(val code: Int, val msg: String) : Outcome()
        object Reject : Outcome()
        object Close : Outcome()
    }

    companion object {
        private val instance = Captcha()
        private val counter = AtomicInteger()
        @Volatile
        private var next: Outcome? = null

        @JvmStatic
        fun getInstance(): Captcha = instance

        /** The next validate() reports onError(code, msg). */
        @JvmStatic
        fun failNext(code: Int, msg: String) { next = Outcome.Fail(code, msg) }

        /** The next validate() reports onValidate with an empty validate. */
        @JvmStatic
        fun rejectNext() { next = Outcome.Reject }

        /** The next validate() is closed by the user: onClose(USER_CLOSE). */
        @JvmStatic
        fun closeNext() { next = Outcome.Close }
    }
}
