/*
 * Extends the MagicIndicator navigator to watch its horizontal scroll view and log, on each scroll
 * change, whether the tabs are scrolled to their right end. The listener is bound again after an
 * adapter is set and after attachment to an indicator, each time looking the scroll view up by id.
 */
package com.brivalio.v.show.ui.view

import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import net.lucode.hackware.magicindicator.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class JLCommonNavigator constructor(context: android.content.Context) : CommonNavigator(context) {
    val TAG: String = JLCommonNavigator::class.java.simpleName
    var mScrollView: HorizontalScrollView? = null
    private fun bindScrollListener() {
        // findViewById returns null when the layout holds no such view, and then no scroll
        // listener is set.
        mScrollView = findViewById(R.id.scroll_view)
        mScrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (mScrollView != null) {
                val scrollBottom = isScrollBottom(mScrollView!!)
                Log.d(TAG, "onScrollChange() called scrollBottom =$scrollBottom")
            }
        }
    }

    override fun setAdapter(adapter: CommonNavigatorAdapter?) {
        super.setAdapter(adapter)
        bindScrollListener()
    }

    override fun onAttachToMagicIndicator() {
        super.onAttachToMagicIndicator()
        bindScrollListener()
    }

    /**
     * 是否滑动到底部
     */
    fun isScrollBottom(scrollView: HorizontalScrollView): Boolean {
        // Compares the visible right edge with the last child's right edge: width 1080, no padding
        // and scrollX 920 give an edge of 2000, so a last child ending at 2000 counts as the end.
        var scrollViewMeasuredWidth = scrollView.width
        var scrollWidth = scrollViewMeasuredWidth - scrollView.paddingLeft - scrollView.paddingRight
        val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
        val bottom = lastChild.right
        return (scrollView.scrollX + scrollWidth) >= bottom
    }

}
