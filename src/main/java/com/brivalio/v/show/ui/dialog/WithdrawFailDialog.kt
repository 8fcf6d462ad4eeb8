/*
 * Center popup filled once in onCreate from its constructor values: the title and the confirm
 * label come from type, money is wrapped as "提现…元", and diff is shown as given. Both buttons use
 * the dialog as listener. Clicks pass through an AspectJ join point and ClickAspect, and
 * onClickAspect dismisses, then runs callback only for confirmTv.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogWithdrawFailBinding
import com.lxj.xpopup.core.CenterPopupView
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/**
 * Tells what a wallet withdrawal of [money] still lacks ([diff]): type 0 money, 1 experience,
 * 2 levels. Its button runs [callback]; clicks pass the click aspect (woven form).
 */
@SuppressLint("ViewConstructor")
class WithdrawFailDialog(
    activity: Activity,
    private val type: Int,
    private val money: String,
    private val diff: String,
    private val callback: () -> Unit
) : CenterPopupView(activity), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_fail

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawFailBinding>(popupImplView)?.apply {
            // Any type other than 0 or 1, including 2, falls to "等级不足". For example, type 1 gives
            // "经验值不足" with the label "去升级".
            titleTv.text = when (type) {
                0 -> "余额不足"
                1 -> "经验值不足"
                else -> "等级不足"
            }
            // For money "10" this reads "提现10元"; money is inserted as given, with no formatting.
            moneyTv.text = "提现${money}元"
            diffTv.text = diff
            confirmTv.text = if (type == 0) "去赚钱" else "去升级"
            closeTv.setOnClickListener(this@WithdrawFailDialog)
            confirmTv.setOnClickListener(this@WithdrawFailDialog)
        }
    }

    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(ON_CLICK, this, this, v)
        ClickAspect.aspectOf().aroundClick(
            WithdrawFailDialogClickClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        /**
         * Built once per class; each click's makeJP reuses it with the dialog as this and target
         * and the clicked view as argument.
         */
        private val ON_CLICK = Factory("WithdrawFailDialog.kt", WithdrawFailDialog::class.java).makeSJP(
            "method-execution", "1", "onClick", WithdrawFailDialog::class.java.name, "android.view.View", "v", "", "void", 0
        )

        /** The click's body: the button runs the callback, both close the dialog. */
        @JvmStatic
        fun onClickAspect(dialog: WithdrawFailDialog, v: View, joinPoint: JoinPoint) {
            // Dismiss comes first, so callback runs while the dialog is already closing.
            dialog.dismiss()
            if (v.id == R.id.confirmTv) dialog.callback()
        }
    }
}
