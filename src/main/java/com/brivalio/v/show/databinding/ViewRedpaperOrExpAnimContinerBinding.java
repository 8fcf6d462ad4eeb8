package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ViewRedpaperOrExpAnimContinerBinding extends SimpleBinding {
    protected ViewRedpaperOrExpAnimContinerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
