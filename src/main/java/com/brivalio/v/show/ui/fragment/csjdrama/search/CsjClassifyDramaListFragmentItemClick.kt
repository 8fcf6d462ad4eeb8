/*
 * Routes clicks on a drama list through ClickAspect. Each listener method builds a state array
 * ending in an AspectJ join point, wraps it in a closure, and passes that to aroundClick. When the
 * closure runs, it calls the matching static companion method, which opens the drama at the tapped
 * position. openDrama, clickState and itemClickState are shared with the search listeners.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivalio.v.show.ui.fragment.csjdrama.CsjDramaDetailFragment
import com.brivalio.v.show.ui.fragment.csjdrama.KEY_DRAMA
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garrilix.common.utils.JsonUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/**
 * Clicks of a drama list page of [fragment]: an item click and an item child click each pass
 * ClickAspect and open the tapped drama.
 */
class CsjClassifyDramaListFragmentItemClick(val fragment: Fragment) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The state order is listener, adapter, view, position, then join point, which matches the
        // indices the closure reads.
        val state = itemClickState(this, "onItemClick", adapter, view, position)
        // Nothing opens unless aroundClick runs the closure.
        ClickAspect.aspectOf().aroundClick(ClassifyFragmentItemClickClosure(state).linkClosureAndJoinPoint(69648))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val state = itemClickState(this, "onItemChildClick", adapter, view, position)
        ClickAspect.aspectOf().aroundClick(ClassifyFragmentItemChildClickClosure(state).linkClosureAndJoinPoint(69648))
    }

    /**
     * The closures call these static targets with the unpacked state; the join point argument goes
     * unused.
     */
    companion object {
        @JvmStatic
        fun onItemClick(listener: CsjClassifyDramaListFragmentItemClick, adapter: BaseQuickAdapter<*, *>, view: View, position: Int, jp: JoinPoint) =
            openDrama(listener.fragment, adapter.getItem(position))

        @JvmStatic
        fun onItemChildClick(listener: CsjClassifyDramaListFragmentItemClick, adapter: BaseQuickAdapter<*, *>, view: View, position: Int, jp: JoinPoint) =
            openDrama(listener.fragment, adapter.getItem(position))
    }
}

/** Opens CsjDramaDetailFragment over [fragment]'s activity with key_drama = [drama] as JSON. */
internal fun openDrama(fragment: Fragment, drama: Any?) {
    // Anything that isn't a DPDrama, null included, is ignored.
    if (drama !is DPDrama) return
    // The drama travels as JSON under KEY_DRAMA, and CsjDramaDetailFragment parses it back in its
    // initView.
    val detail = CsjDramaDetailFragment().apply { arguments = bundleOf(KEY_DRAMA to JsonUtils.toJson(drama)) }
    BaseReplaceFragmentActivity.startFragment(detail, fragment.requireActivity())
}

/** The join point of [listener]'s [method](args) for ClickAspect, last in the closure's state. */
internal fun clickState(listener: Any, method: String, params: String, vararg args: Any?): Array<Any?> {
    // The file name is built from the class's simple name, e.g. "CsjDramaSearchFragment.kt".
    val factory = Factory(listener.javaClass.simpleName + ".kt", listener.javaClass)
    val sig = factory.makeMethodSig("1", method, listener.javaClass.name, params, "", "", "void")
    // The join point's this and target are both the listener, and its args are the click's own
    // arguments.
    val jp = Factory.makeJP(factory.makeSJP("method-execution", sig, 0), listener, listener, args)
    // The listener comes first and the join point last, with the args spread between them. The
    // closures read by index, so they depend on this order.
    return arrayOf(listener, *args, jp)
}

/**
 * The params string names the three parameter types of the item click callbacks, in order.
 */
internal fun itemClickState(listener: Any, method: String, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
    clickState(listener, method, "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", adapter, view, position)
