package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogMakePaymentBinding extends SimpleBinding {
    protected DialogMakePaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
