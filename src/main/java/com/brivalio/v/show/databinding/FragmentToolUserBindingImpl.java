/*
 * Concrete binding that adds nothing and forwards the component and root to its parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentToolUserBindingImpl extends FragmentToolUserBinding {
    public FragmentToolUserBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
