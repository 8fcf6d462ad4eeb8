/*
 * Abstract binding with no fields of its own; the binding methods it inherits from SimpleBinding
 * all do nothing.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutMkggToastCenterBinding extends SimpleBinding {
    protected LayoutMkggToastCenterBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
