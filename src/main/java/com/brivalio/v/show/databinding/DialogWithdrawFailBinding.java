package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogWithdrawFailBinding extends SimpleBinding {
    protected DialogWithdrawFailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
