package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

/**
 * Same as ContentFragmentItemClickClosure, but it calls onItemChildClick. state holds handler,
 * adapter, View, boxed position, then JoinPoint.
 */
class ContentFragmentItemChildClickClosure(args: Array<Any?>) :
    AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        CsjDramaSearchContentFragmentItemClick.onItemChildClick(
            state[0] as CsjDramaSearchContentFragmentItemClick,
            state[1] as BaseQuickAdapter<*, *>,
            state[2] as View,
            Conversions.intValue(state[3]),
            state[4] as JoinPoint
        )
        return null
    }
}
