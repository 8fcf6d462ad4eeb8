/*
 * Shows a toast on the UI thread with the AnalyticsPage instance as context; every show variant
 * gives a short toast, and showLong gives a long one.
 */
package com.garrilix.common.utils

import android.widget.Toast
import com.garrilix.common.app.AnalyticsPage
import unnamed.ThreadUtils

object ToastUtils {
    @JvmStatic
    fun show(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    fun showShort(msg: String?) = show(msg)

    fun showToast(msg: String?) = show(msg)

    fun showError(msg: String?) = show(msg)

    fun showWarning(msg: String?) = show(msg)

    fun showLong(msg: String?) = toast(msg, Toast.LENGTH_LONG)

    private fun toast(msg: String?, duration: Int) {
        // A null or empty message shows nothing.
        if (msg.isNullOrEmpty()) return
        ThreadUtils.runOnUiThread { Toast.makeText(AnalyticsPage.instance, msg, duration).show() }
    }
}
