/*
 * Forwards an intercepted dialog click, stored as AroundClosure state, to
 * NewPeopleAcceptanceCardDialog.onClickAspect.
 */
package com.brivalio.v.show.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class NewPeopleAcceptanceCardDialogClickClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        // Casts throw ClassCastException unless state holds dialog, View, JoinPoint in that order.
        NewPeopleAcceptanceCardDialog.onClickAspect(state[0] as NewPeopleAcceptanceCardDialog, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
