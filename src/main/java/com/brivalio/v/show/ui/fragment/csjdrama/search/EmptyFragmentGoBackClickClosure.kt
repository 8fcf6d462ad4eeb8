package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Replays the advised click through onGoBackClick from state: listener, View, JoinPoint, in that order.
 * run's args are unused.
 */
class EmptyFragmentGoBackClickClosure(args: Array<Any?>) :
    AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        CsjDramaSearchEmptyFragmentClickListener.onGoBackClick(
            state[0] as CsjDramaSearchEmptyFragmentClickListener,
            state[1] as View, state[2] as JoinPoint
        )
        return null
    }
}
