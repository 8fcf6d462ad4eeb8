/*
 * Abstract binding with no view fields, so its layout's views are reached only through getRoot().
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ToastExpRewardBinding extends SimpleBinding {
    protected ToastExpRewardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
