package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentTestIaaV4BindingImpl extends FragmentTestIaaV4Binding {
    public FragmentTestIaaV4BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
