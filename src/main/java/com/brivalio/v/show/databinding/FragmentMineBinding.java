/*
 * Abstract binding with no view fields; it only passes the component and root up.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentMineBinding extends SimpleBinding {
    protected FragmentMineBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
