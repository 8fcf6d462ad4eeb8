/*
 * Builds a loading dialog entirely in code, with no layout file: a padded row holding a spinner
 * and, optionally, the message. It also offers a close call that acts only while the dialog shows.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A plain loading dialog: a spinner, and the message when [showMessage]. */
class LoadingDialog(context: Context, message: String, cancelable: Boolean, showMessage: Boolean) : Dialog(context) {
    init {
        // Must run before setContentView, because Android rejects window feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(cancelable)
        // 16dp converted to pixels; at density 2.0 that is 32 px, used on all sides and as the gap
        // before the message.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context))
            if (showMessage) addView(TextView(context).apply {
                text = message
                setPadding(pad, 0, 0, 0)
            })
        })
    }

    /** Closes the dialog if it shows. */
    fun dismissLoading() {
        // Checks isShowing so a dialog that is not on screen is left alone.
        if (isShowing) dismiss()
    }
}
