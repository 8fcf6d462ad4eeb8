/*
 * Abstract binding that adds no views or variables, so setVariable, inherited from SimpleBinding,
 * rejects every variable id.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutHomeWithdrawLevelBarBinding extends SimpleBinding {
    protected LayoutHomeWithdrawLevelBarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
