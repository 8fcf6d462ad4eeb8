/*
 * Shows a full-screen popup that asks the user to log in before withdrawing. It has a title and a
 * payment-failure tip chosen by type, an agreement checkbox, two clickable agreement links and a
 * banner ad. onCreate binds the layout, logs a show event and wires both buttons; each click
 * passes through aroundClick into ClickAspect, and the click bodies are handleCloseClick and
 * handleAgreeClick. Both handlers log an event named by type, pass 0 (close) or 1 (confirm) to
 * callback, then dismiss.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.SstWordHandler
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogWithdrawUnLoginBinding
import me.hgj.jetpackmvvm.ext.view.gone
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.reflect.Factory
import unnamed.AdConfig
import unnamed.AdHelper
import unnamed.AppConfig
import unnamed.ClickAspect
import unnamed.EventTracker
import unnamed.TrackClick

/**
 * type 1 selects the payment-failure wording and event names, and any other value selects the
 * plain login wording; callback receives 0 on close and 1 on a confirmed agreement.
 */
@SuppressLint("ViewConstructor")
class WithdrawUnLoginDialog(
    private val activity: Activity,
    private val type: Int,
    private val callback: (Int) -> Unit
) : FullScreenPopupView(activity) {

    private var agreeChecked = false
    /**
     * Public and nullable because it is set only in onCreate, and the static click bodies reach it
     * through the dialog instance.
     */
    var binding: DialogWithdrawUnLoginBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_withdraw_un_login
    /**
     * Returns the full screen width so the popup content is not held narrower than the screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AnalyticsPage.instance)
    }

    /**
     * Scales and fades the content in from its center over the popup's configured duration.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView, animationDuration, PopupAnimation.ScaleAlphaFromCenter)
    }

    /**
     * The click passes the dialog, the non-null view and a fresh join point to the closure, so v
     * must not be null.
     */
    private class CloseClickListener(private val dialog: WithdrawUnLoginDialog) : View.OnClickListener {
        @TrackClick
        override fun onClick(v: View?) {
            aroundClick(WithdrawUnLoginDialogCloseClickClosure(arrayOf(dialog, v!!, joinPoint(this, v))))
        }
    }

    private class AgreeClickListener(
        private val binding: DialogWithdrawUnLoginBinding,
        private val dialog: WithdrawUnLoginDialog
    ) : View.OnClickListener {
        @TrackClick
        override fun onClick(v: View?) {
            aroundClick(WithdrawUnLoginDialogAgreeClickClosure(arrayOf(dialog, v!!, joinPoint(this, v))))
        }
    }

    companion object {
        /**
         * One static join point for an onClick(View) execution on View.OnClickListener; both
         * listeners build their per-click join points from it.
         */
        private val CLICK = Factory("WithdrawUnLoginDialog.kt", WithdrawUnLoginDialog::class.java).makeSJP(
            "method-execution", "1", "onClick", View.OnClickListener::class.java.name, "android.view.View", "v", "", "void", 0
        )

        /**
         * The listener is both this and target, and the clicked view is the single argument.
         */
        private fun joinPoint(listener: Any, v: View) = Factory.makeJP(CLICK, listener, listener, v)

        /** Woven click: the aspect runs the closure's body unless the view is clicked again too fast. */
        private fun aroundClick(closure: AroundClosure) {
            ClickAspect.aspectOf().aroundClick(closure.linkClosureAndJoinPoint(69648))
        }

        /** The close button's click body. */
        @JvmStatic
        fun handleCloseClick(dialog: WithdrawUnLoginDialog, v: View, joinPoint: JoinPoint) {
            // The close event name depends on type, and callback gets 0 before the dialog is
            // dismissed.
            if (dialog.type == 1) {
                EventTracker.getInstance().onEvent(AnalyticsPage.instance, "wechatpayfail_popup_close")
            } else {
                EventTracker.getInstance().onEvent(AnalyticsPage.instance, "loginpopup_close")
            }
            dialog.callback.invoke(0)
            dialog.dismiss()
        }

        /** The confirm button's click body. */
        @JvmStatic
        fun handleAgreeClick(dialog: WithdrawUnLoginDialog, v: View, joinPoint: JoinPoint) {
            // Before onCreate has bound the layout, a click does nothing: no event, no callback
            // and no dismiss.
            val binding = dialog.binding ?: return
            // Reads the checkbox itself rather than agreeChecked; an unchecked box shows a toast
            // and leaves the dialog open.
            if (!binding.agreeCheckBox.isChecked) {
                ToastUtils.showToast("请先勾选同意协议")
                return
            }
            if (dialog.type == 1) {
                EventTracker.getInstance().onEvent(AnalyticsPage.instance, "wechatpayfail_popup_click")
            } else {
                EventTracker.getInstance().onEvent(AnalyticsPage.instance, "loginpopup_click")
            }
            // Only a confirm with the box checked reaches this point and reports 1.
            dialog.callback.invoke(1)
            dialog.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The show event is logged before any view setup, with its name chosen by type.
        if (type == 1) {
            EventTracker.getInstance().onEvent(AnalyticsPage.instance, "wechatpayfail_popup_show")
        } else {
            EventTracker.getInstance().onEvent(AnalyticsPage.instance, "loginpopup_show")
        }
        // Copies the window attributes, sets the dim to 0.8 and writes them back, because the
        // change only applies once reassigned; the flag turns dimming on.
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.8f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind<DialogWithdrawUnLoginBinding>(contentView)
        binding?.payFailTip.let {
            it?.text = "登陆可" + SstWordHandler.instance.part1() + SstWordHandler.instance.part2()
        }
        //titleText
        binding?.titleText.let {
            it?.text = "登陆可" + SstWordHandler.instance.part1() + SstWordHandler.instance.part2()
        }

        binding?.apply {
            // Replaces the title set above: type 1 gets the payment-failure title and other types
            // the login title, and the tip is visible only for type 1.
            titleText.text = if (type == 1) "微信打款失败" else "登录可提现红包"
            payFailTip.visibility = if (type == 1) View.VISIBLE else View.GONE
            // Registered before the initial isChecked so agreeChecked follows the preset; if the
            // config is not 1 the state stays false and no call is needed.
            agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                agreeChecked = isChecked
            }
            // The box starts checked only when the config value is exactly 1.
            agreeCheckBox.isChecked = AppConfig.instance.getLogin_page_checkbox_ischeck() == 1

            setupAgreementText()
            loadBannerAd(bannerLayout)
            // Each listener holds the dialog, so the static click bodies can reach its type,
            // callback and binding.
            closeButton.setOnClickListener(CloseClickListener(this@WithdrawUnLoginDialog))
            confirmButton.setOnClickListener(AgreeClickListener(this, this@WithdrawUnLoginDialog))
        }
    }

    private fun loadBannerAd(bannerLayout: FrameLayout?) {
        // VIP users get the banner container hidden and no ad request.
        if (AnalyticsPage.instance.isVip()) {
            bannerLayout?.gone()
            return
        }
        // 加载广告
        AdHelper.loadAd(
            activity,
            bannerLayout,
            AdConfig(
                tag = "登录弹窗底部"
            )
        )
    }

    private fun setupAgreementText() {
        // The string must have at least 13 characters, or setSpan throws; with 20 characters the
        // links cover 7–13 and 14–20.
        val spanStr = SpannableString(context.getString(R.string.login_agree_protocol))
        // 文本末尾位置，隐私政策链接占最后 6 个字符
        val endIndex = spanStr.length

        // 用户协议链接在文本中的固定位置
        setLinkSpan(spanStr, 1, 7, 13)
        setLinkSpan(spanStr, 2, endIndex - 6, endIndex)

        binding?.agreementText?.apply {
            // LinkMovementMethod is needed for taps to reach the ClickableSpans, and the
            // transparent highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            text = spanStr
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * type 1 opens the user agreement and any other value opens the privacy policy; the span's
     * updateDrawState keeps the same color and adds an underline.
     */
    private fun setLinkSpan(spanStr: SpannableString, type: Int, start: Int, end: Int) {
        spanStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_872200)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAgreementPage(type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.color_872200)
                ds.isUnderlineText = true
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun openAgreementPage(type: Int) {
        val appConfigData = AppConfig.instance
        // A non-empty configured URL wins. Otherwise a built-in page is chosen by login state; for
        // example, when logged out with an empty privacy URL, goLogin is called and the logged-out
        // privacy page still opens.
        val url = if (type == 1) {  // 用户协议
            if (TextUtils.isEmpty(appConfigData.getProtocol_url())) {
                if (AnalyticsPage.instance.isLogin()) {
                    "https://agreement-two.example/xieyi/sdyonghu/index.html?id=724"
                } else {
                    AnalyticsPage.instance.goLogin()
                    "https://agreement-one.example/xieyi/sdyonghu/index.html?id=723"
                }
            } else {
                appConfigData.getProtocol_url()
            }
        } else { // 隐私政策
            if (TextUtils.isEmpty(appConfigData.getConceal_url())) {
                if (AnalyticsPage.instance.isLogin()) {
                    "https://agreement-two.example/xieyi/yinsi/index.html?id=724"
                } else {
                    AnalyticsPage.instance.goLogin()
                    "https://agreement-one.example/xieyi/yinsi/index.html?id=723"
                }
            }else
                appConfigData.getConceal_url()
        }
        // The extras pass the URL, a title chosen by type, Task "Login" and isShowClose false to
        // WebViewActivityNew.
        context.startActivity(
            Intent(context, WebViewActivityNew::class.java)
                .putExtras(
                    bundleOf(
                        "Url" to url,
                        "Title" to if (type == 1) "用户协议" else "隐私政策",
                        "Task" to "Login",
                        "isShowClose" to false
                    )
                )
        )

    }

    override fun onDismiss() {
        super.onDismiss()
        // Logs on every dismissal, whether from either button or from any other dismiss.
        Log.e("ClickUtil", "onDismiss---")
    }
}
