// Stand-in for the NetEase captcha SDK's configuration (com.netease.nis.captcha, not served here).
package com.netease.nis.captcha

import android.content.Context

class CaptchaConfiguration private constructor(
    val captchaId: String,
    val listener: CaptchaListener?,
) {
    enum class ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    /** Collects the settings; only captchaId and listener change what the stand-in does. */
    class Builder {
        private var captchaId = ""
        private var listener: CaptchaListener? = null

        fun captchaId(captchaId: String) = apply { this.captchaId = captchaId }
        fun size(size: String) = this
        fun mode(mode: ModeType) = this
        fun listener(listener: CaptchaListener?) = apply { this.listener = listener }
        fun timeout(timeout: Int) = this
        fun debug(debug: Boolean) = this
        fun build(context: Context) = CaptchaConfiguration(captchaId, listener)
    }
}
