package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentGoldCoinBinding extends SimpleBinding {
    protected FragmentGoldCoinBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
