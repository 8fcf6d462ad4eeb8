/*
 * Shows a centered reward-result popup with an amount, a count and a pulsing continue button. The
 * companion keeps the popup it last opened, so a new call replaces the old one. show() closes the
 * previous popup, builds a new one sized to the screen and stores it. XPopup then calls
 * getImplLayoutId and initPopupContent, which bind the layout and wire ContinueClickHandler.
 * Tapping continue runs the caller's listener and then closes the popup.
 */
package com.brivalio.v.show.plays.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.SstWordHandler
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogEnvelopeRewardResultBinding
import com.garrilix.common.utils.FeatureUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class EnvelopeRewardResultDialog private constructor(
    private val activity: Activity,
    private val amount: String?,
    private val count: Int?,
    private val continueListener: (() -> Unit)?
) : CenterPopupView(activity) {

    private var binding: DialogEnvelopeRewardResultBinding? = null

    companion object {
        /**
         * Holds only the last popup built by show(). The isShow check keeps dismiss from being
         * called on one that is already closed.
         */
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity?,
            amount: String? = "0.00",
            count: Int? = 0,
            continueListener: (() -> Unit)? = null
        ) {
            // A null or destroyed activity makes the call a no-op, so nothing is dismissed or
            // shown.
            if (activity == null || activity.isDestroyed) return

            // 如果已经有弹窗在显示，先关闭
            currentPopup?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }

            currentPopup = XPopup.Builder(activity)
                .maxWidth(ScreenUtils.getScreenWidth(activity))
                .maxHeight(ScreenUtils.getScreenHeight(activity))
                .asCustom(
                    EnvelopeRewardResultDialog(
                        activity = activity,
                        amount = amount,
                        count = count,
                        continueListener = {
                            continueListener?.invoke()
                        }
                    )
                )
                .apply { show() }
        }

        @JvmStatic
        fun showResult(activity: Activity?, amount: String?, count: Int?) {
            // Arguments pass through as given, so a null amount or count reaches the binding
            // instead of the defaults "0.00" and 0. No listener is attached.
            show(activity, amount, count)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_envelope_reward_result
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        // 使用DataBinding绑定视图
        binding = DataBindingUtil.bind(popupImplView)

        binding?.tvContinue?.text = "继续领" + SstWordHandler.getUnit()

        binding?.apply {
            // 设置点击事件处理
            handler = ContinueClickHandler()

            // 设置按钮缩放动画
            val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            tvContinue.animation = animation

            // 设置金额数据
            this.amount = this@EnvelopeRewardResultDialog.amount
            this.count = this@EnvelopeRewardResultDialog.count

            if (FeatureUtils.isEnabled()) {
                group?.visible()
            } else {
                group?.gone()
            }
        }
    }

    inner class ContinueClickHandler() {
        fun onContinue() {
            continueListener?.invoke()
            // The listener runs first, while the popup is still showing.
            dismiss()
        }
    }
}
