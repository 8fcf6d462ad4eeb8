/*
 * Abstract binding with no view fields or variables; SimpleBinding's constructor handles the
 * root's tag on its behalf.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutDramaToastCenterBinding extends SimpleBinding {
    protected LayoutDramaToastCenterBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
