/*
 * List adapter that fills each item_red_paper row from one UserGold tier.
 */
package com.brivalio.v.show.adapter

import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel.Result.LList.UserGold

/** The red-paper tiers: amount and condition; the chosen one is shown selected. */
class RedPaperAdapter : BaseQuickAdapter<UserGold, BaseViewHolder>(R.layout.item_red_paper) {
    /**
     * This runs on every bind, including recycled rows, so isSelected is assigned both true and
     * false here; setting it only when true would leave stale highlights.
     */
    override fun convert(holder: BaseViewHolder, item: UserGold) {
        holder.setText(R.id.tvMoney, item.showMoney)
        holder.setText(R.id.tvExpl, item.explText)
        holder.itemView.isSelected = item.isSelect
    }
}
