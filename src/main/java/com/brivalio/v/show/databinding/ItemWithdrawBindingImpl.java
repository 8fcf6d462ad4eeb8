/*
 * Renders one MoneyBean option into the row: setItem writes its amount, a shortfall or used-up
 * tip, the dimming and the selection colour, and setVariable sends the item variable id to setItem
 * and rejects any other id.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.BR;
import com.garrilix.common.bean.MoneyBean;

public class ItemWithdrawBindingImpl extends ItemWithdrawBinding {
    public ItemWithdrawBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    /** Shows the option: its amount, what it still lacks, whether it is used up or selected. */
    @Override
    public void setItem(MoneyBean item) {
        mItem = item;
        // A null item is stored, but the views keep the values of the previous item.
        if (item == null) return;
        moneyTv.setText(item.isAllMoney() ? "全部提现 " + item.getMoney() + "元" : item.getMoney() + "元");
        Integer val = item.getTxTipsVal();
        Integer status = item.getStatus();
        String tip = "";
        // Status 1 takes precedence over the shortfall. Otherwise a positive shortfall of 2 with
        // type 3 gives "还差2经验值", and with any other type, null included, gives "还差2级".
        if (status != null && status == 1) tip = "已提现";
        else if (val != null && val > 0) tip = "还差" + val + (Integer.valueOf(3).equals(item.getTxTipsType()) ? "经验值" : "级");
        tipTv.setText(tip);
        tipTv.setVisibility(tip.isEmpty() ? View.GONE : View.VISIBLE);
        getRoot().setAlpha(status != null && status == 1 ? 0.5f : 1f);
        getRoot().setSelected(item.isSelect());
        getRoot().setBackgroundColor(item.isSelect() ? 0xFFFFE3D6 : 0xFFF5F5F5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) return false;
        setItem((MoneyBean) variable);
        return true;
    }
}
