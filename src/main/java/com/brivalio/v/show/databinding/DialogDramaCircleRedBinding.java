/*
 * Abstract binding declaring no views or variables; its constructor only hands component and root
 * to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogDramaCircleRedBinding extends SimpleBinding {
    protected DialogDramaCircleRedBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
