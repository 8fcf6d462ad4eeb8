// Stand-in for XPopup's ScaleAlphaAnimator (library not served here): shows the content at full scale and opacity.
package com.lxj.xpopup.animator

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

class ScaleAlphaAnimator(target: View, animationDuration: Int, popupAnimation: PopupAnimation) :
    PopupAnimator(target, animationDuration, popupAnimation) {

    /** Sets the end state at once (no timing); the scale pivot stays the view's centre. */
    override fun animateShow() {
        targetView.scaleX = 1f
        targetView.scaleY = 1f
        targetView.alpha = 1f
    }
}
