// Stand-in for XPopup's PopupAnimation (library not served here): the kinds of popup animation.
package com.lxj.xpopup.enums

enum class PopupAnimation { ScaleAlphaFromCenter }
