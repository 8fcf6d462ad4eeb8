/*
 * Concrete binding that only forwards the component and root view to its abstract parent, which
 * finds the view.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDramaSearchContentBindingImpl extends FragmentDramaSearchContentBinding {
    public FragmentDramaSearchContentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
