/*
 * Abstract binding that declares nothing beyond SimpleBinding, whose hasPendingBindings always
 * reports false.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ViewKsDramaBannerBinding extends SimpleBinding {
    protected ViewKsDramaBannerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
