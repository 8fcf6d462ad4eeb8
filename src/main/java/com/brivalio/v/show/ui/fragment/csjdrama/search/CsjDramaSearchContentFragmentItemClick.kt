/*
 * Applies the same routing as CsjClassifyDramaListFragmentItemClick to the search results. Each
 * click builds its state with itemClickState and goes to aroundClick inside a Content closure. The
 * companion method then opens the tapped drama over the search fragment's activity.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.aspectj.lang.JoinPoint
import unnamed.ClickAspect

/** Clicks of the search results: a row or its play button passes ClickAspect and opens the drama. */
class CsjDramaSearchContentFragmentItemClick(val fragment: CsjDramaSearchFragment) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val state = itemClickState(this, "onItemClick", adapter, view, position)
        ClickAspect.aspectOf().aroundClick(ContentFragmentItemClickClosure(state).linkClosureAndJoinPoint(69648))
    }

    /**
     * CsjDramaSearchFragment registers the row's tvPlay through addChildClickViewIds, so a tap
     * there opens the same drama as a tap on the row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val state = itemClickState(this, "onItemChildClick", adapter, view, position)
        ClickAspect.aspectOf().aroundClick(ContentFragmentItemChildClickClosure(state).linkClosureAndJoinPoint(69648))
    }

    /**
     * The join point argument goes unused in both targets.
     */
    companion object {
        @JvmStatic
        fun onItemClick(listener: CsjDramaSearchContentFragmentItemClick, adapter: BaseQuickAdapter<*, *>, view: View, position: Int, jp: JoinPoint) =
            openDrama(listener.fragment, adapter.getItem(position))

        @JvmStatic
        fun onItemChildClick(listener: CsjDramaSearchContentFragmentItemClick, adapter: BaseQuickAdapter<*, *>, view: View, position: Int, jp: JoinPoint) =
            openDrama(listener.fragment, adapter.getItem(position))
    }
}
