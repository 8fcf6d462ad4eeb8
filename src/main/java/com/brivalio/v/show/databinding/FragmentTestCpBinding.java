package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentTestCpBinding extends SimpleBinding {
    protected FragmentTestCpBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
