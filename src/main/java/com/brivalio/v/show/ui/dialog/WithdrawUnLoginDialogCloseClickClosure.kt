/*
 * Forwards an intercepted close click, held as AroundClosure state, to
 * WithdrawUnLoginDialog.handleCloseClick.
 */
package com.brivalio.v.show.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class WithdrawUnLoginDialogCloseClickClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        WithdrawUnLoginDialog.handleCloseClick(state[0] as WithdrawUnLoginDialog, state[1] as View, state[2] as JoinPoint)
        // Null is returned whatever handleCloseClick does.
        return null
    }
}
