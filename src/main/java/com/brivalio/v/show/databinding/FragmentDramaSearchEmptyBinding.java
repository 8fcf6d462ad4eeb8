package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDramaSearchEmptyBinding extends SimpleBinding {
    protected FragmentDramaSearchEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
