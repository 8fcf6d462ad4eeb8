/*
 * Concrete binding that only hands the component and root view up to its abstract parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDramaDetailCsjBindingImpl extends FragmentDramaDetailCsjBinding {
    public FragmentDramaDetailCsjBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
