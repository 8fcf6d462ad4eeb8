package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDpdramaHistoryBinding extends SimpleBinding {
    protected FragmentDpdramaHistoryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
