/*
 * Passes an intercepted ZjyjlBottomDialog click, kept in AroundClosure state, to its onClickAspect
 * handler.
 */
package com.brivalio.v.show.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ZjyjlBottomDialogClickClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        // The args passed to run are ignored; only the state given to the constructor is used.
        ZjyjlBottomDialog.onClickAspect(state[0] as ZjyjlBottomDialog, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
