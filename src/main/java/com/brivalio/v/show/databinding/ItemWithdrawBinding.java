package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemWithdrawBinding extends SimpleBinding {
    protected ItemWithdrawBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
