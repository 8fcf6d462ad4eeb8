package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogVipPayCancelBinding extends SimpleBinding {
    protected DialogVipPayCancelBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
