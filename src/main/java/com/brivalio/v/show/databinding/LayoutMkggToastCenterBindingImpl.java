/*
 * Concrete LayoutMkggToastCenterBinding; it passes the component and root upward and keeps no
 * state of its own.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutMkggToastCenterBindingImpl extends LayoutMkggToastCenterBinding {
    public LayoutMkggToastCenterBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
