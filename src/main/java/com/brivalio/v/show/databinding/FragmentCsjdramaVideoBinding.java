package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentCsjdramaVideoBinding extends SimpleBinding {
    protected FragmentCsjdramaVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
