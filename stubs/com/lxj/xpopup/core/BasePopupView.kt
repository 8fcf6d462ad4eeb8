// Stand-in for XPopup's BasePopupView (library not served here): a popup laid over the activity's content.
package com.lxj.xpopup.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.interfaces.SimpleCallback

/** The builder's settings for one popup. */
class PopupInfo {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var maxWidth = 0
    var maxHeight = 0
    var shadowBgColor = 0x7F000000
    var callback: SimpleCallback? = null
}

/**
 * A shade over the whole activity holding [popupContentView], into which [getImplLayoutId] is
 * inflated on the first [show]. While shown it sits on top of the activity's content view.
 */
@SuppressLint("ViewConstructor")
abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var info = PopupInfo()

    /** The container of [popupImplView], sized by [getMaxWidth], maxHeight and [getPopupHeight]. */
    val popupContentView: FrameLayout = Container()

    /** The root of the layout inflated from [getImplLayoutId]. */
    lateinit var popupImplView: View
        private set

    val contentView: View get() = popupImplView

    /** Always null: the popup lives in the activity's own window, not in a dialog. */
    val dialog: Dialog? get() = null

    val animationDuration = 300

    var isShow = false
        private set

    private var backCallback: OnBackPressedCallback? = null

    protected abstract fun getImplLayoutId(): Int

    /** The content's width cap in px (0: none); the builder's maxWidth unless overridden. */
    protected open fun getMaxWidth(): Int = info.maxWidth

    /** The content's height in px; 0 wraps the content. */
    protected open fun getPopupHeight(): Int = 0

    protected open fun getPopupAnimator(): PopupAnimator? = null

    /** Layout params of [popupContentView] inside the shade. */
    internal open fun contentParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    /** Runs once, right after the layout is inflated, before [onCreate]. */
    protected open fun initPopupContent() {}

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    /** Puts the popup on top of its activity's content; a context without an activity's content shows nothing. */
    fun show(): BasePopupView {
        if (isShow) return this
        val activity = findActivity(context) ?: return this
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!::popupImplView.isInitialized) {
            setBackgroundColor(info.shadowBgColor)
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, false)
            popupContentView.addView(popupImplView)
            addView(popupContentView, contentParams().apply { if (getPopupHeight() > 0) height = getPopupHeight() })
            initPopupContent()
            onCreate()
            info.callback?.onCreated(this)
        }
        root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isFocusableInTouchMode = true
        requestFocus()
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (info.dismissOnBackPressed) dismiss()
                }
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        }
        isShow = true
        getPopupAnimator()?.animateShow()
        onShow()
        info.callback?.onShow(this)
        return this
    }

    fun dismiss() {
        if (!isShow) return
        isShow = false
        backCallback?.remove()
        backCallback = null
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
        info.callback?.onDismiss(this)
    }

    /** The focused popup gets the back key before its activity: one built to dismiss on back closes. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK || !info.dismissOnBackPressed) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP) dismiss()
        return true
    }

    /** The shade takes every touch; a tap outside the content dismisses when the builder allows it. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && info.dismissOnTouchOutside) {
            val bounds = Rect().also { popupContentView.getHitRect(it) }
            if (!bounds.contains(event.x.toInt(), event.y.toInt())) dismiss()
        }
        return true
    }

    private fun findActivity(c: Context): Activity? =
        c as? Activity ?: (c as? ContextWrapper)?.baseContext?.let { findActivity(it) }

    private inner class Container : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, info.maxHeight))

        private fun limit(spec: Int, max: Int): Int {
            val mode = MeasureSpec.getMode(spec)
            if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) return spec
            return MeasureSpec.makeMeasureSpec(max, if (mode == MeasureSpec.EXACTLY) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST)
        }
    }
}
