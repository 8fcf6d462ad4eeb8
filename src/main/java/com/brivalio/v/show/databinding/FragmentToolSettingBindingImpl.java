/*
 * Concrete binding that adds nothing and forwards the component and root view to its parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentToolSettingBindingImpl extends FragmentToolSettingBinding {
    public FragmentToolSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
