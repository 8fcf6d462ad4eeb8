/*
 * A content list and an empty state are both inflated into flContent and start hidden. A search
 * stores the keyword in keywordLiveData and asks for the first page; load-more asks for the next
 * page with that stored keyword. Each DramaPageResult arrives through dramaLiveData, and showPage
 * then decides three things: whether rows are replaced or appended, whether the empty text shows,
 * and the state of the load-more footer. Every click passes ClickAspect before a search or finish
 * runs.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDpdramaSearchBinding
import com.brivalio.v.show.databinding.FragmentDramaSearchContentBinding
import com.brivalio.v.show.databinding.FragmentDramaSearchEmptyBinding
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.aspectj.lang.JoinPoint
import unnamed.ClickAspect
import unnamed.DramaPageResult

/**
 * Keyword search of the dramas: the box's keyword is searched through CsjSearchVideoViewModel,
 * results page by 10 into the content list; an empty or failed search shows the empty state.
 */
class CsjDramaSearchFragment : BaseDbFragment<CsjSearchVideoViewModel, FragmentDpdramaSearchBinding>(),
    View.OnClickListener {

    private val adapter = DramaAdapter()
    private lateinit var content: FragmentDramaSearchContentBinding
    /**
     * Set in initView; showPage and showEmpty use both bindings, so they must run after it.
     */
    private lateinit var empty: FragmentDramaSearchEmptyBinding

    override fun layoutId() = R.layout.fragment_dpdrama_search

    override fun initView(savedInstanceState: Bundle?) {
        // Both layouts stay attached to flContent, and only their visibility decides which one
        // shows.
        content = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_drama_search_content, mDatabind.flContent, true)
        empty = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_drama_search_empty, mDatabind.flContent, true)
        content.root.gone()
        empty.root.gone()
        val itemClick = CsjDramaSearchContentFragmentItemClick(this)
        adapter.setOnItemClickListener(itemClick)
        adapter.addChildClickViewIds(R.id.tvPlay)
        adapter.setOnItemChildClickListener(itemClick)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Reuses the stored keyword rather than the box's text, so a later page still belongs
            // to the last search even if the box changed; false asks for a following page where
            // search passes true.
            mViewModel.searchDramas(false, mViewModel.keywordLiveData.value)
        }
        content.rvContent.setup(LinearLayoutManager(mActivity), adapter, false)
        val emptyClick = CsjDramaSearchEmptyFragmentClickListener(this)
        // One listener serves both buttons and chooses its action by view id.
        empty.tvRetry.setOnClickListener(emptyClick)
        empty.tvGoBack.setOnClickListener(emptyClick)
        mDatabind.tvSearch.setOnClickListener(this)
        mDatabind.tvBack.setOnClickListener(this)
    }

    override fun createObserver() {
        // Bound to the view's lifecycle, so pages delivered after the view is destroyed are not
        // shown.
        mViewModel.dramaLiveData.observe(viewLifecycleOwner) { showPage(it) }
    }

    /** Searches [keyword] from its first page. */
    fun search(keyword: String?) {
        // Stored before the request so that load-more and retry reuse it; retry passes this same
        // value back in.
        mViewModel.keywordLiveData.value = keyword
        mViewModel.searchDramas(true, keyword)
    }

    private fun showPage(page: DramaPageResult<out DPDrama>) {
        val more = adapter.loadMoreModule
        if (!page.isSuccess) {
            // A failed first page shows the failure text, while a failed later page keeps the rows
            // and lets the footer report the failure.
            if (page.isRefresh) showEmpty(R.string.drama_search_failed) else more.loadMoreFail()
            return
        }
        // A refresh replaces the rows and a later page is appended below them.
        if (page.isRefresh) adapter.setList(page.list) else adapter.addData(page.list)
        // Checked after the rows are set, so an empty refresh clears the old rows behind the empty
        // text.
        if (page.isEmpty) {
            showEmpty(R.string.drama_search_none)
        } else {
            empty.root.gone()
            content.root.visible()
        }
        // Runs for every successful page, including an empty one; without a next page the footer
        // shows its end and stops asking for more.
        if (page.hasNext) more.loadMoreComplete() else more.loadMoreEnd()
    }

    private fun showEmpty(text: Int) {
        content.root.gone()
        // text is a string resource id.
        empty.tvEmpty.setText(text)
        empty.root.visible()
    }

    override fun onClick(view: View) {
        val state = clickState(this, "onClick", "android.view.View", view)
        ClickAspect.aspectOf().aroundClick(SearchFragmentOnClickClosure(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /** The search button searches the box's keyword; the back button closes the screen. */
        @JvmStatic
        fun onClick(fragment: CsjDramaSearchFragment, view: View, jp: JoinPoint) {
            // The box's text is trimmed, and even an empty keyword is still searched.
            if (view.id == R.id.tvSearch) fragment.search(fragment.mDatabind.etSearch.text.toString().trim())
            else fragment.mActivity.finish()
        }
    }

    private class DramaAdapter : BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_drama_search), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: DPDrama) {
            holder.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvInfo, context.getString(R.string.drama_search_info, item.type, item.total))
        }
    }
}
