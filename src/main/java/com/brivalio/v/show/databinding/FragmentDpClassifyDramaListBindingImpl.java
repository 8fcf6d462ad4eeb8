/*
 * Concrete binding that only forwards the component and root view to its abstract parent, which
 * finds the views.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDpClassifyDramaListBindingImpl extends FragmentDpClassifyDramaListBinding {
    public FragmentDpClassifyDramaListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
