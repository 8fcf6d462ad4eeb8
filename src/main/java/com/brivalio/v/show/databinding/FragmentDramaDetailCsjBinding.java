package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDramaDetailCsjBinding extends SimpleBinding {
    protected FragmentDramaDetailCsjBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
