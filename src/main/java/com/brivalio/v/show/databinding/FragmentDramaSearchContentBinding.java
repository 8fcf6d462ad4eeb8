package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDramaSearchContentBinding extends SimpleBinding {
    protected FragmentDramaSearchContentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
