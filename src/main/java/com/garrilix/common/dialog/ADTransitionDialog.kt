package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.brivalio.v.show.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** A short notice that an ad comes next; it closes itself after [DURATION_MS] and then runs its callback. */
@SuppressLint("ViewConstructor")
class ADTransitionDialog private constructor(activity: Activity, private val onEnd: () -> Unit) :
    CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_ad_transition

    override fun onShow() {
        super.onShow()
        postDelayed({
            dismiss()
            onEnd()
        }, DURATION_MS)
    }

    companion object {
        const val DURATION_MS = 1000L

        /** Shows the notice over [activity]; without a live activity [onEnd] runs at once. */
        @JvmStatic
        fun show(activity: Activity?, onEnd: () -> Unit) {
            if (activity == null || activity.isFinishing) return onEnd()
            XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(ADTransitionDialog(activity, onEnd)).show()
        }
    }
}
