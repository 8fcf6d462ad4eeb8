package com.brivalio.v.show.adapter

import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel.Result.LList.UserYb

/** The gold-ingot tiers: the yuan each pays; the chosen one is shown selected. */
class GoldCoinAdapter : BaseQuickAdapter<UserYb, BaseViewHolder>(R.layout.item_gold_coin) {
    override fun convert(holder: BaseViewHolder, item: UserYb) {
        holder.setText(R.id.tvMoney, "${item.money.toBigDecimal().stripTrailingZeros().toPlainString()}元")
        holder.itemView.isSelected = item.isSelect
    }
}
