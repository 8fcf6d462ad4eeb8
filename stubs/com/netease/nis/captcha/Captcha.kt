// Stand-in for the NetEase (YiDun) captcha SDK (com.netease.nis.captcha, not served here); token rule: "<captchaId>:<n>", n = 1, 2, 3… per passed check in this process.
package com.netease.nis.captcha

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

/**
 * validate() posts to the main looper: onReady, then onValidate("true", "<captchaId>:<n>", "")
 * and onClose(VERIFY_SUCCESS_CLOSE).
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
        val token = "${config.captchaId}:${counter.incrementAndGet()}"
        Handler(Looper.getMainLooper()).post {
            val listener = config.listener ?: return@post
            listener.onReady()
            listener.onValidate("true", token, "")
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE)
        }
    }

    companion object {
        private val instance = Captcha()
        private val counter = AtomicInteger()

        @JvmStatic
        fun getInstance(): Captcha = instance
    }
}
