package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogWithdrawUnLoginBinding extends SimpleBinding {
    protected DialogWithdrawUnLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
