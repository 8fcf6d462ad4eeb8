/*
 * Replays an advised item click by calling CsjClassifyDramaListFragmentItemClick.onItemClick with
 * the values kept in state. It ignores the args given to run and returns null.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ClassifyFragmentItemClickClosure(args: Array<Any?>) :
    AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // The order is fixed: handler, adapter, View, boxed position, then JoinPoint.
        // Conversions.intValue unboxes the stored position.
        CsjClassifyDramaListFragmentItemClick.onItemClick(
            state[0] as CsjClassifyDramaListFragmentItemClick,
            state[1] as BaseQuickAdapter<*, *>,
            state[2] as View,
            Conversions.intValue(state[3]),
            state[4] as JoinPoint
        )
        return null
    }
}
