/*
 * Abstract binding with no views or variables; every override it inherits from SimpleBinding does
 * nothing.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemMineBinding extends SimpleBinding {
    protected ItemMineBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
