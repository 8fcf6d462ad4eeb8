package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentGoldCoinBindingImpl extends FragmentGoldCoinBinding {
    public FragmentGoldCoinBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
