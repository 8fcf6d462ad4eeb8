// Stand-in for XPopup's SimpleCallback (library not served here): hears a popup's creation, show and dismiss.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback {
    open fun onCreated(popupView: BasePopupView?) {}

    open fun onShow(popupView: BasePopupView?) {}

    open fun onDismiss(popupView: BasePopupView?) {}
}
