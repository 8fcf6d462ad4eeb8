package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDpdramaSearchBinding extends SimpleBinding {
    protected FragmentDpdramaSearchBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
