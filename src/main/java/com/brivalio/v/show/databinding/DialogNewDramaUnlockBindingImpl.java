/*
 * Concrete DialogNewDramaUnlockBinding with no added state; its public constructor just forwards
 * component and root upward.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogNewDramaUnlockBindingImpl extends DialogNewDramaUnlockBinding {
    public DialogNewDramaUnlockBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
