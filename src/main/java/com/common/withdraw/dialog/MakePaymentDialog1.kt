/*
 * Shows a centered popup whose confirm button runs onConfirm and then dismisses, and whose close
 * button only dismisses. Neither click runs its body directly. Each builds a join point from a
 * static part made once in the companion and hands a closure to ClickAspect.aroundClick, which
 * decides whether the companion's onClick or onAround body runs. The dialog itself is the confirm
 * button's listener, while the close button uses a lambda.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogMakePaymentBinding
import com.lxj.xpopup.core.CenterPopupView
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/** 打款弹窗：“确定”确认并关闭，“关闭”只关闭；两个点击都经 ClickAspect（织入形式）。 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog1(context: Context, private val onConfirm: () -> Unit) :
    CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.dialog_make_payment

    override fun onCreate() {
        super.onCreate()
        // When bind yields null, ?.apply skips the setup and neither button gets a listener.
        DataBindingUtil.bind<DialogMakePaymentBinding>(contentView)?.apply {
            tvConfirm.setOnClickListener(this@MakePaymentDialog1)
            tvClose.setOnClickListener { v ->
                val joinPoint = Factory.makeJP(CLOSE, this@MakePaymentDialog1, this@MakePaymentDialog1, v)
                ClickAspect.aspectOf().aroundClick(MakePaymentDialog1AroundClosure(arrayOf(this@MakePaymentDialog1, v, joinPoint)).linkClosureAndJoinPoint(69648))
            }
        }
    }

    override fun onClick(v: View?) {
        val joinPoint = Factory.makeJP(CLICK, this, this, v)
        ClickAspect.aspectOf().aroundClick(MakePaymentDialog1ClickAroundClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val FACTORY = Factory("MakePaymentDialog1.kt", MakePaymentDialog1::class.java)
        /**
         * CLICK and CLOSE describe the two click handlers to the aspect. They are built once per
         * class and reused by every join point.
         */
        private val CLICK = FACTORY.makeSJP("method-execution", "1", "onClick", MakePaymentDialog1::class.java.name, "android.view.View", "v", "", "void", 0)
        private val CLOSE = FACTORY.makeSJP("method-execution", "12", "onCreate\$lambda\$0", MakePaymentDialog1::class.java.name, "android.view.View", "v", "", "void", 0)

        /** The body of the close click. */
        @JvmStatic
        fun onAround(dialog: MakePaymentDialog1, v: View?, joinPoint: JoinPoint) = dialog.dismiss()

        /** The body of the confirm click. */
        @JvmStatic
        fun onClick(dialog: MakePaymentDialog1, v: View?, joinPoint: JoinPoint) {
            // onConfirm runs first, so a callback that throws leaves the dialog open.
            dialog.onConfirm()
            dialog.dismiss()
        }
    }
}
