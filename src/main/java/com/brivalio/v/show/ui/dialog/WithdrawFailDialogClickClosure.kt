package com.brivalio.v.show.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class WithdrawFailDialogClickClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        // state[0] must be a WithdrawFailDialog, or this cast throws ClassCastException.
        WithdrawFailDialog.onClickAspect(state[0] as WithdrawFailDialog, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
