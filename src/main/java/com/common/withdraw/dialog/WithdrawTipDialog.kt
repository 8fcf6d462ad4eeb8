/*
 * Centered popup that explains why a withdrawal cannot go ahead. A type of 0 shows the low
 * red-packet balance message, and any other type shows the used-up fast-withdrawal count. onCreate
 * dims the backdrop, sets the texts and wires both buttons. onShow stretches the content height.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val type: Int,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_tip

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AnalyticsPage.instance)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            // Sets a 70% dim and writes the attributes back to the window so it applies.
            dialog?.window?.attributes!!.apply {
                dimAmount = 0.7f
                dialog?.window?.attributes = this
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        // If bind yields null, no text or click listener is set.
        val binding = DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)
        binding?.also {
            it.titleTv.text = if (type == 0) {
                "账户红包余额不足"
            } else {
                "可提现次数不足"
            }
            // The "\n" fixes the line break in the count message instead of leaving the wrap to
            // the view.
            it.contentTv.text = if (type == 0) {
                "赚更多红包再来提现吧~"
            } else {
                "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            }
            it.firstBtn.setOnClickListener { v -> onFirstButtonClick(v) }
            it.secondBtn.setOnClickListener { v -> onSecondButtonClick(v) }
        }
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // The height becomes the screen height plus 100 px, for example 1920 gives 2020.
        layoutParams.height = ScreenUtils.getScreenHeight(AnalyticsPage.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    private fun onFirstButtonClick(v: View?) {
        dismiss()
        // The callback is non-null here, so every click reaches it once dismiss() has been called.
        callback.invoke(0)
    }

    private fun onSecondButtonClick(v: View?) {
        dismiss()
        // This also passes 0, so the callback gets the same value whichever button is tapped.
        callback.invoke(0)
    }

}
