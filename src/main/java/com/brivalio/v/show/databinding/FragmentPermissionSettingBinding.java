/*
 * Abstract binding with no view fields of its own; it only passes the component and root up.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentPermissionSettingBinding extends SimpleBinding {
    protected FragmentPermissionSettingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
