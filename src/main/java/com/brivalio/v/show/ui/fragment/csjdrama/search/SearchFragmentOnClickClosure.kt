/*
 * Replays an advised click through CsjDramaSearchFragment.onClick, taking the fragment, View and
 * JoinPoint from state in that order. run's args go unused.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class SearchFragmentOnClickClosure(args: Array<Any?>) :
    AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        CsjDramaSearchFragment.onClick(
            state[0] as CsjDramaSearchFragment,
            state[1] as View, state[2] as JoinPoint
        )
        return null
    }
}
