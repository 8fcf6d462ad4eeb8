/*
 * Concrete LayoutDramaToastCenterBinding that adds nothing; construction only forwards the
 * component and root to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutDramaToastCenterBindingImpl extends LayoutDramaToastCenterBinding {
    public LayoutDramaToastCenterBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
