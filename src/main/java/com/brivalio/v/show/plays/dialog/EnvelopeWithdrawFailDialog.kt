/*
 * Shows a centered popup after a failed red-envelope payout that asks the user to log in again. It
 * has a consent checkbox, two tappable agreement links and an ad slot. show() closes the popup it
 * last opened and stores the new one. initPopupContent binds the layout, seeds the checkbox from
 * AppConfig, loads the ad and builds the link text. payType picks the analytics event names: 1
 * uses the wechatpay names, and any other value, null included, uses the alipay names. Confirm
 * runs loginListener and closes, while close only closes; both log an event first.
 */
package com.brivalio.v.show.plays.dialog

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
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AnalyticsPage
import unnamed.EventTracker
import com.garrilix.common.utils.ToastUtils
import unnamed.AppConfig
import com.garrilix.common.utils.ScreenUtils
import unnamed.AdHelper
import unnamed.AdConfig
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogEnvelopeWithdrawFailBinding

@SuppressLint("ViewConstructor")
class EnvelopeWithdrawFailDialog private constructor(
    private val activity: Activity,
    private val payType: Int?,
    private val loginListener: () -> Unit
) : CenterPopupView(activity) {

    private var binding: DialogEnvelopeWithdrawFailBinding? = null

    companion object {
        private var currentPopup: BasePopupView? = null

        @JvmStatic
        fun show(
            activity: Activity?,
            payType: Int?,
            loginListener: () -> Unit
        ) {
            if (activity == null || activity.isDestroyed) return

            // 如果已经有弹窗在显示，先关闭
            currentPopup?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }

            currentPopup = XPopup.Builder(activity)
                .maxWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 68f))
                .maxHeight(ScreenUtils.getScreenHeight(activity))
                .asCustom(
                    EnvelopeWithdrawFailDialog(
                        activity = activity,
                        payType = payType,
                        loginListener = {
                            loginListener.invoke()
                        }
                    )
                )
                .apply { show() }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_envelope_withdraw_fail
    }

    /**
     * Reports the full screen height as the popup height, matching the maxHeight given in show().
     */
    override fun getPopupHeight(): Int {
        return ScreenUtils.getScreenHeight(activity)
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        // 使用DataBinding绑定视图
        binding = DataBindingUtil.bind(popupImplView)
        
        binding?.apply {
            // 设置点击事件处理
            handler = PopupClickHandler()
            
            // 设置支付类型
            this.payType = this@EnvelopeWithdrawFailDialog.payType
            // A missing config or flag counts as 1, so the box starts checked; any other value
            // leaves it unchecked.
            this.isChecked = (AppConfig.instance?.login_page_checkbox_ischeck ?: 1) == 1

            AdHelper.loadAd(activity, layout, AdConfig(tag = "红包群打款失败弹窗底部"))
        }
        setupProtocolText()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.getInstance().onEvent(
            AnalyticsPage.instance, if (payType == 1) "wechatpayfail_popup_show" else "alipayfail_popup_show"
        )
    }

    /**
     * The span offsets are fixed character positions in red_envelope_protocol_text, so rewording
     * that resource needs new offsets here.
     */
    private fun setupProtocolText() {
        val string = activity.getString(R.string.red_envelope_protocol_text)
        val spannableString = SpannableString(string)

        // Spans are end-exclusive: type 1 covers indices 7 to 12, and type 2 runs from index 14 to
        // the last character.
        val length = string.length
        // 用户协议
        addClickableSpan(
            spannableString,
            1, 7, 13
        )
        // 隐私政策
        addClickableSpan(
            spannableString,
            2, 14, length
        )
        binding?.protocolText?.apply {
            // LinkMovementMethod routes taps to the ClickableSpans; without it the text shows but
            // does not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT // 取消点击后的高亮颜色
        }
    }

    private fun addClickableSpan(spannableString: SpannableString, type: Int, start: Int, end: Int) {
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(type)
            }

            // Overrides the default link paint so both spans draw in the fixed brown color with an
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#872200") // 设置链接颜色
                ds.isUnderlineText = true // 设置下划线
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun openWebPage(type: Int) {
        if (activity.isDestroyed) return

        // Type 1 takes protocol_url and any other type takes conceal_url. Each falls back to a
        // built-in address when the config value is null or empty.
        val url = AppConfig.instance.let {
            if (type == 1)
                if (TextUtils.isEmpty(it.protocol_url)) "https://agreement.example/user/index.html?id=723" else it.protocol_url
            else if (TextUtils.isEmpty(it.conceal_url)) "https://agreement.example/privacy/index.html?id=723" else it.conceal_url
        }
        val title = if (type == 1) "用户协议" else "隐私政策"

        val bundle = bundleOf(
            Pair("Url", url),
            Pair("Title", title),
            Pair("Task", "Login"),
            Pair("isShowClose", false)
        )

        activity.startActivity(Intent(activity, WebViewActivityNew::class.java).putExtras(bundle))
    }

    // 点击事件处理类
    inner class PopupClickHandler {
        // 绑定确认按钮点击
        fun onConfirm() {
            // The click event is logged before the consent check, so blocked taps are counted too.
            EventTracker.getInstance().onEvent(
                AnalyticsPage.instance,
                if (payType == 1) "wechatpayfail_popup_click" else "alipayfail_popup_click"
            )
            // Only payType 1 requires the box to be checked. If binding is null the comparison is
            // not false, so the tap goes through.
            if (payType == 1 && binding?.isChecked == false) {
                ToastUtils.showToast("请先勾选下方的同意协议！")
                return
            }
            loginListener.invoke()
            dismiss()
        }

        fun onClose() {
            EventTracker.getInstance().onEvent(
                AnalyticsPage.instance,
                if (payType == 1) "wechatpayfail_popup_close" else "alipayfail_popup_close"
            )
            // Closing skips loginListener.
            dismiss()
        }
    }
}
