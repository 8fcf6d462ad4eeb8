package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogDramaUnlockIaaBinding extends SimpleBinding {
    protected DialogDramaUnlockIaaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
