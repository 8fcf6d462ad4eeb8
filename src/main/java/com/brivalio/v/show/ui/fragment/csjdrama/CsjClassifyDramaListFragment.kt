/*
 * Paged list for one category name taken from the arguments. load asks the view model for a
 * refresh or the next page. The observer on dramaListLiveData then replaces or appends the
 * adapter's data, sets the load-more state and shows or hides tvEmpty. The first load waits for
 * onResume, loaded stops repeats once a page succeeds, and a tap on tvEmpty retries a refresh.
 */
package com.brivalio.v.show.ui.fragment.csjdrama

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDpClassifyDramaListBinding
import com.brivalio.v.show.ui.fragment.csjdrama.search.CsjClassifyDramaListFragmentItemClick
import com.brivalio.v.show.ui.fragment.csjdrama.search.CsjSearchIntroductionViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * One category page of the drama home: its dramas, ten a page, more as the list ends. It loads
 * when first shown; a tap opens the drama.
 */
class CsjClassifyDramaListFragment :
    BaseDbFragment<CsjSearchIntroductionViewModel, FragmentDpClassifyDramaListBinding>() {
    private val adapter = DpDramaAdapter()
    /**
     * Set only on a successful page, so after a failed first load each onResume tries again.
     */
    private var loaded = false

    /**
     * Read from the arguments on each use; a missing key gives an empty name rather than null.
     */
    private val name get() = requireArguments().getString(KEY_NAME).orEmpty()

    override fun layoutId() = R.layout.fragment_dp_classify_drama_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.setup(LinearLayoutManager(context), adapter, true)
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        val itemClick = CsjClassifyDramaListFragmentItemClick(this)
        adapter.setOnItemClickListener(itemClick)
        // Taps on tvPlay reach the same handler object as whole-item taps, through the child click
        // listener.
        adapter.addChildClickViewIds(R.id.tvPlay)
        adapter.setOnItemChildClickListener(itemClick)
        mDatabind.tvEmpty.setOnClickListener { load(true) }
    }

    override fun createObserver() {
        mViewModel.dramaListLiveData.observe(viewLifecycleOwner) { page ->
            val more = adapter.loadMoreModule
            if (!page.isSuccess) {
                // A failed refresh shows the failed text in tvEmpty and keeps the current items; a
                // failed next page only marks load-more as failed.
                if (page.isRefresh) showEmpty(R.string.drama_load_failed) else more.loadMoreFail()
                return@observe
            }
            loaded = true
            // A refresh replaces the list, so a refresh with 3 items after 20 leaves 3; a next
            // page appends to what is there.
            if (page.isRefresh) adapter.setList(page.list) else adapter.addData(page.list)
            if (page.hasNext) more.loadMoreComplete() else more.loadMoreEnd()
            // The check covers the whole adapter, so an empty later page keeps tvEmpty hidden when
            // earlier items exist.
            if (adapter.data.isEmpty()) showEmpty(R.string.drama_empty) else mDatabind.tvEmpty.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) load(true)
    }

    private fun load(refresh: Boolean) {
        mViewModel.requestDramasList(refresh, name, false)
    }

    private fun showEmpty(text: Int) {
        mDatabind.tvEmpty.setText(text)
        mDatabind.tvEmpty.visible()
    }

    companion object {
        private const val KEY_NAME = "name"

        fun newInstance(name: String) = CsjClassifyDramaListFragment().apply {
            arguments = bundleOf(KEY_NAME to name)
        }
    }
}
