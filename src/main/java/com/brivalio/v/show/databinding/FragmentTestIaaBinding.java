package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentTestIaaBinding extends SimpleBinding {
    protected FragmentTestIaaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
