/*
 * Abstract binding with no view fields or variables; its constructor only passes component and
 * root to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentAboutUsBinding extends SimpleBinding {
    protected FragmentAboutUsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
