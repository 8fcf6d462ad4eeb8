/*
 * Shows the history held by DramaHistory through a DpDramaAdapter in history mode, so each row
 * tells the episode reached. A tap hands the row's drama to openDrama.
 */
package com.brivalio.v.show.ui.fragment.csjdrama

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBinding
import com.brivalio.v.show.ui.fragment.csjdrama.search.openDrama
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/** All watched dramas, newest first; a tap goes on watching one. */
class CsjDramaHistoryFragment : BaseDbFragment<BaseViewModel, FragmentDpdramaHistoryBinding>() {
    private val adapter = DpDramaAdapter(history = true)

    override fun layoutId() = R.layout.fragment_dpdrama_history

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.setup(LinearLayoutManager(context), adapter, true)
        // Back closes the hosting activity, not just this fragment.
        mDatabind.tvBack.setOnClickListener { requireActivity().finish() }
        adapter.setOnItemClickListener { _, _, position -> openDrama(this, adapter.getItem(position)) }
    }

    override fun onResume() {
        super.onResume()
        // Read anew on every resume rather than once in initView, since playing an episode in a
        // detail screen opened from here adds or moves rows. An empty history shows tvEmpty
        // instead.
        val history = DramaHistory.list()
        adapter.setList(history)
        if (history.isEmpty()) mDatabind.tvEmpty.visible() else mDatabind.tvEmpty.gone()
    }
}
