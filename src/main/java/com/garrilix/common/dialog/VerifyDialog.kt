package com.garrilix.common.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The dialog that explains the security check before a withdrawal; its content is set with setView. */
class VerifyDialog(context: Context, cancelable: Boolean) : AlertDialog(context) {
    init {
        setCancelable(cancelable)
    }
}
