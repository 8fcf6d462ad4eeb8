package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogLoginBinding extends SimpleBinding {
    protected DialogLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
