package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogEnvelopeRewardResultBinding extends SimpleBinding {
    protected DialogEnvelopeRewardResultBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
