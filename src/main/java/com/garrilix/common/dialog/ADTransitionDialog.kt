package com.garrilix.common.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.brivalio.v.show.R
import unnamed.ActivityUtils

/** A short notice that an ad comes next; [show]'s block runs when it closes. */
object ADTransitionDialog {
    private const val DURATION_MS = 1000L

    /** Shows the notice for [DURATION_MS], then runs [onFinish]; nothing happens without a live activity. */
    fun show(activity: Activity?, onFinish: () -> Unit) {
        if (!ActivityUtils.isActivityValid(activity)) return
        val dialog = AlertDialog.Builder(activity!!).setMessage(R.string.ad_transition_tip).setCancelable(false).show()
        Handler(Looper.getMainLooper()).postDelayed({
            if (ActivityUtils.isActivityValid(activity)) dialog.dismiss()
            onFinish()
        }, DURATION_MS)
    }
}
