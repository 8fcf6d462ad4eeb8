/*
 * Abstract binding with no fields; everything, including the no-op setVariable, comes from
 * SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemClassifyDpdramaBinding extends SimpleBinding {
    protected ItemClassifyDpdramaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
