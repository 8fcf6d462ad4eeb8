package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentRedPaperDialogBinding extends SimpleBinding {
    protected FragmentRedPaperDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
