package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogVipPayCancelBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks a user who left a VIP pay unfinished to pay after all: "继续支付" closes it and tells
 * [callback] the [type] (1: the super VIP, 0: a VIP), "狠心离开" only closes it.
 */
@SuppressLint("ViewConstructor")
class VipPayCancelDialog(
    context: Context,
    private val type: Int,
    private val dramaName: String,
    private val callback: (Int) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_vip_pay_cancel

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogVipPayCancelBinding>(contentView) ?: return
        val vip = if (type == 1) "超级会员" else "会员"
        binding.titleTv.text = "确定放弃开通${vip}吗？"
        binding.contentTv.text =
            if (dramaName.isEmpty()) "开通${vip}，全部短剧免费看" else "开通${vip}，《$dramaName》全集免费看"
        binding.retryBtn.setOnClickListener {
            dismiss()
            callback.invoke(type)
        }
        binding.giveUpBtn.setOnClickListener { dismiss() }
    }
}
