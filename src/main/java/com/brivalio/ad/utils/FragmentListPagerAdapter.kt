/*
 * Supplies ViewPager2 pages from a mutable list that callers fill after construction, and reports
 * the list size as the page count.
 */
package com.brivalio.ad.utils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListPagerAdapter : FragmentStateAdapter {


    var fragments: @JvmSuppressWildcards MutableList<Fragment>
    constructor(fragment: Fragment) : super(fragment) {
        this.fragments = ArrayList()
    }


    override fun createFragment(position: Int): Fragment {
        // Positions past the end of the list yield a new blank Fragment instead of throwing.
        if (position < fragments.size) {
            return fragments.get(position)
        }
        return Fragment()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
