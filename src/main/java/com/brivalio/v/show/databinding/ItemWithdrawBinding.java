/*
 * Looks up the amount and tip TextViews once, at construction, and keeps the current MoneyBean;
 * setItem is left to the subclass, which writes the item's fields into those views.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;
import com.garrilix.common.bean.MoneyBean;

public abstract class ItemWithdrawBinding extends SimpleBinding {
    public final TextView moneyTv;
    public final TextView tipTv;
    protected MoneyBean mItem;

    protected ItemWithdrawBinding(DataBindingComponent component, View root) {
        super(component, root);
        moneyTv = root.findViewById(R.id.moneyTv);
        tipTv = root.findViewById(R.id.tipTv);
    }

    public MoneyBean getItem() {
        return mItem;
    }

    public abstract void setItem(MoneyBean item);
}
