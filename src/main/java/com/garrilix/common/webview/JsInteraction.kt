package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import unnamed.JsHbyListener

/** The JS bridge ("android" in the page): hands the page's calls to the [JsHbyListener]. */
open class JsInteraction(protected val activity: Activity) {
    private var listener: JsHbyListener? = null

    fun setJsHbyListener(listener: JsHbyListener?) {
        this.listener = listener
    }

    @JavascriptInterface
    fun callNative(action: String?) {
        listener?.callNative(action)
    }

    @JavascriptInterface
    fun close() {
        listener?.close()
    }
}
