package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.view.View
import com.brivalio.v.show.R
import org.aspectj.lang.JoinPoint
import unnamed.ClickAspect

/** Clicks of the search's empty state: retry searches again, the other button goes back. */
class CsjDramaSearchEmptyFragmentClickListener(val fragment: CsjDramaSearchFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val state = clickState(this, "onClick", "android.view.View", view)
        val closure = if (view.id == R.id.tvRetry) EmptyFragmentOnClickClosure(state) else EmptyFragmentGoBackClickClosure(state)
        ClickAspect.aspectOf().aroundClick(closure.linkClosureAndJoinPoint(69648))
    }

    companion object {
        /** Retry: the last keyword is searched again. */
        @JvmStatic
        fun onClick(listener: CsjDramaSearchEmptyFragmentClickListener, view: View, jp: JoinPoint) =
            listener.fragment.search(listener.fragment.mViewModel.keywordLiveData.value)

        /** Back: the search screen closes. */
        @JvmStatic
        fun onGoBackClick(listener: CsjDramaSearchEmptyFragmentClickListener, view: View, jp: JoinPoint) =
            listener.fragment.mActivity.finish()
    }
}
