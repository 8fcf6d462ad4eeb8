package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutCsjdramaHeaderBinding extends SimpleBinding {
    protected LayoutCsjdramaHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
