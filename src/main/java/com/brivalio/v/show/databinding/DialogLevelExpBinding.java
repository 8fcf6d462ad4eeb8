/*
 * Abstract binding declaring no views or variables; its constructor only hands component and root
 * to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogLevelExpBinding extends SimpleBinding {
    protected DialogLevelExpBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
