/*
 * Full-screen popup with confirm and close buttons that both use the dialog as click listener. A
 * click is wrapped as an AspectJ join point and closure for ClickAspect. onClickAspect calls
 * onConfirm only for tvConfirm and then dismisses in every case.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.brivalio.v.show.R
import com.lxj.xpopup.impl.FullScreenPopupView
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/** 追剧有奖励底部弹窗：“去追剧”确认并关闭，“关闭”只关闭。 */
@SuppressLint("ViewConstructor")
class ZjyjlBottomDialog(context: Context, private val onConfirm: () -> Unit) :
    FullScreenPopupView(context), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.dialog_zjyjl_bottom

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvConfirm).setOnClickListener(this)
        findViewById<View>(R.id.tvClose).setOnClickListener(this)
    }

    /** Woven form: the click runs [onClickAspect] through ClickAspect. */
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(CLICK, this, this, v)
        ClickAspect.aspectOf().aroundClick(ZjyjlBottomDialogClickClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Static join-point part describing onClick(View v), created once in the companion and
         * shared by every click.
         */
        private val CLICK = Factory("ZjyjlBottomDialog.kt", ZjyjlBottomDialog::class.java)
            .makeSJP("method-execution", "1", "onClick", ZjyjlBottomDialog::class.java.name, "android.view.View", "v", "", "void", 0)

        @JvmStatic
        fun onClickAspect(dialog: ZjyjlBottomDialog, view: View, joinPoint: JoinPoint) {
            // The callback runs before dismiss here, the reverse of WithdrawFailDialog's order.
            if (view.id == R.id.tvConfirm) dialog.onConfirm()
            dialog.dismiss()
        }
    }
}
