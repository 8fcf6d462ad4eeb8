/*
 * Abstract binding that declares no view fields, so its layout is reachable only through
 * getRoot().
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemNineLotteryGridBinding extends SimpleBinding {
    protected ItemNineLotteryGridBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
