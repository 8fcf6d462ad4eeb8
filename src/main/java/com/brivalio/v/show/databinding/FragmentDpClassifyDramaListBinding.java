package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDpClassifyDramaListBinding extends SimpleBinding {
    protected FragmentDpClassifyDramaListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
