/*
 * Concrete LayoutCsjdramaHeaderBinding; constructing it runs the parent's four findViewById
 * lookups against the given root.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutCsjdramaHeaderBindingImpl extends LayoutCsjdramaHeaderBinding {
    public LayoutCsjdramaHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
