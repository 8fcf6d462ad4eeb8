/*
 * Links a ViewPager2 to a MagicIndicator. It registers a page-change callback that forwards each
 * scroll, selection and scroll-state event from the pager to the indicator with its arguments
 * unchanged.
 */
package com.brivalio.ad.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object IndicatorHelper {
    /** Passes [pager]'s page events to [indicator], so its titles follow the pages. */
    fun bind(indicator: MagicIndicator, pager: ViewPager2) {
        // Each call registers a new callback and none is ever removed, so binding the same pair
        // twice forwards every event twice.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
        })
    }
}
