/*
 * Wraps a state array so AspectJ can run MakePaymentDialog2.onAround for an intercepted call.
 */
package com.common.withdraw.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MakePaymentDialog2OtherAroundClosure(
    state: Array<Any?>,
) : AroundClosure(state) {
    /**
     * Reads the constructor's state, not the argument: slot 0 is the dialog, slot 1 a nullable
     * View, slot 2 the JoinPoint; the result is always null.
     */
    override fun run(state: Array<Any?>): Any? {
        val dialog = this.state[0] as MakePaymentDialog2
        val v: View? = this.state[1] as View?
        MakePaymentDialog2.onAround(dialog, v, this.state[2] as JoinPoint)
        return null
    }
}
