/*
 * Concrete ViewKsDramaBannerBinding; it only forwards the component and root, adding no views or
 * variables.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ViewKsDramaBannerBindingImpl extends ViewKsDramaBannerBinding {
    public ViewKsDramaBannerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
