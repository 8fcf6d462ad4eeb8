// Stand-in for XPopup's PopupAnimator (library not served here): what a popup plays on its content when shown.
package com.lxj.xpopup.animator

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

abstract class PopupAnimator(
    protected val targetView: View,
    protected val animationDuration: Int,
    protected val popupAnimation: PopupAnimation
) {
    abstract fun animateShow()
}
