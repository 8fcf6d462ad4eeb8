/*
 * Concrete LayoutHomeWithdrawLevelBarBinding; its constructor only forwards arguments, and
 * invalidateAll, inherited from SimpleBinding, does nothing.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutHomeWithdrawLevelBarBindingImpl extends LayoutHomeWithdrawLevelBarBinding {
    public LayoutHomeWithdrawLevelBarBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
