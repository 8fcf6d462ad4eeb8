package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogEnvelopeWithdrawFailBinding extends SimpleBinding {
    protected DialogEnvelopeWithdrawFailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
