// Stand-in for the XPopup library (not served here): the builder that configures a popup.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback

object XPopup {
    /** Collects the settings and hands them to the popup in [asCustom]. */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private val info = PopupInfo()

        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }

        fun dismissOnBackPressed(value: Boolean) = apply { info.dismissOnBackPressed = value }

        /** Caps the content width in px; 0 means no cap. */
        fun maxWidth(value: Int) = apply { info.maxWidth = value }

        /** Caps the content height in px; 0 means no cap. */
        fun maxHeight(value: Int) = apply { info.maxHeight = value }

        /** The colour of the shade laid over the activity behind the content. */
        fun shadowBgColor(color: Int) = apply { info.shadowBgColor = color }

        fun setPopupCallback(callback: SimpleCallback) = apply { info.callback = callback }

        fun asCustom(popupView: BasePopupView?): BasePopupView = popupView!!.also { it.info = info }
    }
}
