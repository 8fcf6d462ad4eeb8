package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentTestBinding extends SimpleBinding {
    protected FragmentTestBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
