/*
 * Concrete binding that adds nothing and forwards the component and root view to its parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDpdramaVideoBindingImpl extends FragmentDpdramaVideoBinding {
    public FragmentDpdramaVideoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
