package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemWithdrawBindingImpl extends ItemWithdrawBinding {
    public ItemWithdrawBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
