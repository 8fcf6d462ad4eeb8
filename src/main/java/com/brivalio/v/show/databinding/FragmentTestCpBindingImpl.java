/*
 * Concrete binding that adds nothing and forwards the component and root to its parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentTestCpBindingImpl extends FragmentTestCpBinding {
    public FragmentTestCpBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
