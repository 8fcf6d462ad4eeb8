/*
 * Concrete form of ItemNineLotteryGridBinding; it forwards the component and root and binds
 * nothing, since executeBindings is empty.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemNineLotteryGridBindingImpl extends ItemNineLotteryGridBinding {
    public ItemNineLotteryGridBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
