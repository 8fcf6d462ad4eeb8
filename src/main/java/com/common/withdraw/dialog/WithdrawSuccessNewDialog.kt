/*
 * Centered popup shown after a successful withdrawal. onCreate dims the backdrop, binds the layout
 * and fills in the amount, a channel icon, the detail text and the message text, then wires both
 * buttons. onShow stretches the content height past the screen. Each button dismisses the popup
 * first and then reports its index to the optional callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 去提现成功后的弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(
    activity: Activity,
    amount: Float,
    withdrawType: Int,
    messageText: String?,
    detailText: String?,
    callback: ((Int) -> Unit)?
) : CenterPopupView(activity) {
    /** 提现金额 */
    private var amount = amount

    /** 提现类型 */
    private var withdrawType = withdrawType

    /** 提现成功提示内容 */
    private var messageText: String? = messageText

    /** 新提现任务详情 */
    private var detailText: String? = detailText

    /**
     * Receives 0 from the first button and 1 from the second; when it is null, a click only
     * dismisses.
     */
    private var callback: ((Int) -> Unit)? = callback

    override fun getImplLayoutId() = R.layout.dialog_withdraw_success_new

    /**
     * Caps the popup width at the screen width measured through AnalyticsPage.instance.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AnalyticsPage.instance)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            // Sets a 70% dim and writes the attributes back to the window so the change takes
            // effect.
            dialog?.window?.attributes!!.apply {
                dimAmount = 0.7f
                dialog?.window?.attributes = this
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        // If bind yields null, all of the setup below is skipped and the views keep their layout
        // defaults.
        val binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)
        binding?.also {
            Log.e("devlog","moneyTv:${binding.moneyTv}")
            // Uses Float's string form, so an amount of 0.3f shows as "+0.3".
            it.moneyTv.text = "+$amount"
            // A withdrawType of 2 picks the zfb icon and any other value picks the wx icon; the
            // icon is drawn on the start side.
            it.icon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (withdrawType == 2) {
                    // 支付宝提现
                    R.mipmap.icon_success_zfb
                } else {
                    // 微信提现
                    R.mipmap.icon_success_wx
                }, 0, 0, 0
            )
            // A null detailText leaves the line below the break empty.
            val textDetail = Html.fromHtml(
                "收到一个新的提现任务"
                        + "<br>" + detailText.orEmpty()
            )
            it.detailTv.text = textDetail
            it.messageTv.text = messageText
            it.firstBtn.setOnClickListener { v -> onFirstButtonClick(v) }
            it.secondBtn.setOnClickListener { v -> onSecondButtonClick(v) }
        }
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // Sets the height to the screen height plus 100 px, so a 1920 px screen gives 2020.
        layoutParams.height = ScreenUtils.getScreenHeight(AnalyticsPage.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    private fun onFirstButtonClick(v: View?) {
        dismiss()
        // Runs after dismiss() so the popup is already closing when the caller reacts.
        callback?.invoke(0)
    }

    private fun onSecondButtonClick(v: View?) {
        dismiss()
        callback?.invoke(1)
    }
}
