/*
 * Feeds a ViewPager2 one list page per category in fenleiList, handing each page's fragment the
 * category's name. Page ids come from that name's hash, so FragmentStateAdapter can keep, reuse or
 * drop saved pages after the list changes.
 */
package com.brivalio.v.show.ui.fragment.csjdrama

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrilix.common.bean.drama.DramaFenleiBean

/** One CsjClassifyDramaListFragment per category. */
class CsjDramaClassifyHomeFragmentPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var fenleiList: List<DramaFenleiBean.Fenlei> = emptyList()

    /** Keeps [list] itself: its owner changes it in place and then notifies. */
    fun setDramaFenleiList(list: List<DramaFenleiBean.Fenlei>) {
        fenleiList = list
    }

    override fun getItemCount() = fenleiList.size

    override fun createFragment(position: Int): Fragment =
        CsjClassifyDramaListFragment.newInstance(fenleiList[position].name)

    override fun getItemId(position: Int) = fenleiList[position].name.hashCode().toLong()

    /**
     * Must derive ids exactly as getItemId does: FragmentStateAdapter asks it whether a saved
     * fragment's id still has a page, and a false answer removes that fragment. Two categories
     * with equal names get equal ids.
     */
    override fun containsItem(itemId: Long) = fenleiList.any { it.name.hashCode().toLong() == itemId }
}
