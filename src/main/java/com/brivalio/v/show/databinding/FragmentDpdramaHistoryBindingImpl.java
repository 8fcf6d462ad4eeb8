/*
 * Concrete binding that adds nothing and passes the component and root view up to its parent.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDpdramaHistoryBindingImpl extends FragmentDpdramaHistoryBinding {
    public FragmentDpdramaHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
