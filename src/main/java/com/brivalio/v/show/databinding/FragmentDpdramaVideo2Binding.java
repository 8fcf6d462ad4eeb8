/*
 * Abstract binding with no view fields of its own; it only passes the component and root up.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDpdramaVideo2Binding extends SimpleBinding {
    protected FragmentDpdramaVideo2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
