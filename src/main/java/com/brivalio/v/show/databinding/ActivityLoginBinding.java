/*
 * Abstract login binding with no view fields or variables; its constructor only passes component
 * and root to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityLoginBinding extends SimpleBinding {
    protected ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
