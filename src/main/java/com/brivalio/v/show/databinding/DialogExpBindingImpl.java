/*
 * Concrete DialogExpBinding adding nothing; its public constructor forwards component and root
 * unchanged.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogExpBindingImpl extends DialogExpBinding {
    public DialogExpBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
