package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentWithdrawBinding extends SimpleBinding {
    protected FragmentWithdrawBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
