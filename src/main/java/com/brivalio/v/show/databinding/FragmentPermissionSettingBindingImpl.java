/*
 * Concrete binding that adds nothing and forwards the component and root view to its abstract
 * parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentPermissionSettingBindingImpl extends FragmentPermissionSettingBinding {
    public FragmentPermissionSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
