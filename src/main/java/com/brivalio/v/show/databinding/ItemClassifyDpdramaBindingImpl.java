/*
 * Concrete ItemClassifyDpdramaBinding; constructing it clears the root's tag and stores this
 * binding on the root instead.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemClassifyDpdramaBindingImpl extends ItemClassifyDpdramaBinding {
    public ItemClassifyDpdramaBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
