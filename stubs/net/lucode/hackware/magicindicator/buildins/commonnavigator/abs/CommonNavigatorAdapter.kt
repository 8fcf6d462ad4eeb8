// Stand-in for MagicIndicator's navigator adapter and its view types (not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.graphics.Rect

/** Gives a CommonNavigator its titles (Views implementing [IPagerTitleView]) and its indicator. */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator
}

/** A title View in the navigator's row, told when its page is selected or left. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}

/** An indicator View drawn behind the titles. */
interface IPagerIndicator {
    /** Each title's bounds in the indicator's coordinates, after every layout of the titles. */
    fun onPositionDataProvide(positions: List<Rect>)

    /** As the pager reports it; after a layout also (selected, 0f, 0). */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int) {}

    fun onPageScrollStateChanged(state: Int) {}
}
