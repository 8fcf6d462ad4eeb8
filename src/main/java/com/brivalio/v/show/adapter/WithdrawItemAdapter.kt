/*
 * Binds each MoneyBean option to a recycled item_withdraw row through the row's generated data
 * binding.
 */
package com.brivalio.v.show.adapter

import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ItemWithdrawBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.MoneyBean

/** The wallet's withdrawal options; each item binds its option to item_withdraw. */
class WithdrawItemAdapter : BaseQuickAdapter<MoneyBean, BaseDataBindingHolder<ItemWithdrawBinding>>(R.layout.item_withdraw) {
    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawBinding>, item: MoneyBean) {
        // The binding is nullable here; if a row has none, the safe call skips it and the row is
        // left as it was.
        holder.dataBinding?.item = item
    }
}
