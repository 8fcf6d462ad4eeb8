/*
 * Concrete binding that only hands the component and root view up to its abstract parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentCsjdramaVideoBindingImpl extends FragmentCsjdramaVideoBinding {
    public FragmentCsjdramaVideoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
