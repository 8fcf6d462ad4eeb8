/*
 * Concrete ItemMineBinding that only forwards its constructor arguments; executeBindings stays
 * empty, so nothing updates later.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemMineBindingImpl extends ItemMineBinding {
    public ItemMineBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
