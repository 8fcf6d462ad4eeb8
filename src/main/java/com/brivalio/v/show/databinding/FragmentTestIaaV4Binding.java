package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentTestIaaV4Binding extends SimpleBinding {
    protected FragmentTestIaaV4Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
