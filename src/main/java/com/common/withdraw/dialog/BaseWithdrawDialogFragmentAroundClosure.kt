/*
 * Wraps a state array so AspectJ can run BaseWithdrawDialogFragment.onAround for an intercepted
 * call.
 */
package com.common.withdraw.dialog

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BaseWithdrawDialogFragmentAroundClosure(
    state: Array<Any?>,
) : AroundClosure(state) {
    /**
     * Reads the constructor's state, not the argument: slot 0 is the fragment, slot 1 the
     * JoinPoint; the result is always null.
     */
    override fun run(state: Array<Any?>): Any? {
        val fragment = this.state[0] as BaseWithdrawDialogFragment<*, *>
        BaseWithdrawDialogFragment.onAround(fragment, this.state[1] as JoinPoint)
        return null
    }
}
