package com.brivalio.v.show.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class WithdrawUnLoginDialogAgreeClickClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        // Routes to handleAgreeClick, not handleCloseClick; a cast fails if the state order differs.
        WithdrawUnLoginDialog.handleAgreeClick(state[0] as WithdrawUnLoginDialog, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
