/*
 * Binds DPDrama items to item_classify_dpdrama rows. The adapter also carries LoadMoreModule's
 * load-more footer.
 */
package com.brivalio.v.show.ui.fragment.csjdrama

import com.brivalio.v.show.R
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Dramas as item_classify_dpdrama rows; [history] rows tell the episode reached instead of the count. */
class DpDramaAdapter(private val history: Boolean = false) :
    BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_classify_dpdrama), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DPDrama) {
        // take(1) gives the cover the title's first character, e.g. "Abc" shows "A"; an empty
        // title leaves the cover blank.
        holder.setText(R.id.tvCover, item.title.take(1))
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvInfo, if (history) "看到第${item.index}集" else "共${item.total}集 · ${item.type}")
    }
}
