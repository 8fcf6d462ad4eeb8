/*
 * Center popup whose two buttons both use the dialog as click listener. A click becomes an AspectJ
 * join point wrapped in a closure and handed to ClickAspect. onClickAspect then runs onAccept for
 * tvConfirm only and dismisses for every view.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/** 新人见面礼卡片：“开心收下”确认并关闭，“关闭”只关闭。 */
@SuppressLint("ViewConstructor")
class NewPeopleAcceptanceCardDialog(context: Context, private val onAccept: () -> Unit) :
    CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.dialog_new_people_acceptance_card

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvConfirm).setOnClickListener(this)
        findViewById<View>(R.id.tvClose).setOnClickListener(this)
    }

    /** Woven form: the click runs [onClickAspect] through ClickAspect. */
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(CLICK, this, this, v)
        ClickAspect.aspectOf().aroundClick(NewPeopleAcceptanceCardDialogClickClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Static join-point part, built once per class and reused by each click's makeJP with the
         * dialog as this and target.
         */
        private val CLICK = Factory("NewPeopleAcceptanceCardDialog.kt", NewPeopleAcceptanceCardDialog::class.java)
            .makeSJP("method-execution", "1", "onClick", NewPeopleAcceptanceCardDialog::class.java.name, "android.view.View", "v", "", "void", 0)

        @JvmStatic
        fun onClickAspect(dialog: NewPeopleAcceptanceCardDialog, view: View, joinPoint: JoinPoint) {
            // onAccept runs before dismiss is called, unlike in WithdrawFailDialog, where
            // dismissal comes first.
            if (view.id == R.id.tvConfirm) dialog.onAccept()
            dialog.dismiss()
        }
    }
}
