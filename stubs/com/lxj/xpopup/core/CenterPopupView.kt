// Stand-in for XPopup's CenterPopupView (library not served here): a popup whose content sits in the centre.
package com.lxj.xpopup.core

import android.content.Context

abstract class CenterPopupView(context: Context) : BasePopupView(context)
