/*
 * Concrete ToastExpRewardBinding; constructing it leaves the root carrying this binding as its tag
 * through setRootTag.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ToastExpRewardBindingImpl extends ToastExpRewardBinding {
    public ToastExpRewardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
