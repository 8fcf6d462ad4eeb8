/*
 * Abstract binding with no view fields; it only passes the component and root up.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentToolUserBinding extends SimpleBinding {
    protected FragmentToolUserBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
