/*
 * Shows dramas in a horizontal list through a DpDramaAdapter in history mode, so each row tells
 * the episode reached. setList replaces the rows, and the play listener is wrapped into the
 * adapter's item click.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.ui.fragment.csjdrama.DpDramaAdapter
import com.bytedance.sdk.dp.DPDrama

/** A row of watched dramas; a tap plays one. */
class DramaHistoryRecycerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface OnDpdrameItemPlayListener {
        fun onItemPlay(item: DPDrama, position: Int)
    }

    private val dramaAdapter = DpDramaAdapter(history = true)

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = dramaAdapter
    }

    fun setList(list: MutableList<DPDrama>) = dramaAdapter.setList(list)

    fun setOnDpdrameItemPlayListener(listener: OnDpdrameItemPlayListener) {
        // Each call replaces the previous listener. A click hands over the drama at that position
        // together with the position itself.
        dramaAdapter.setOnItemClickListener { _, _, position ->
            listener.onItemPlay(dramaAdapter.getItem(position), position)
        }
    }
}
