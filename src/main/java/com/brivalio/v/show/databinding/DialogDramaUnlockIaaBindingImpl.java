/*
 * Concrete DialogDramaUnlockIaaBinding; it adds nothing, and the superclass constructor does every
 * view lookup.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogDramaUnlockIaaBindingImpl extends DialogDramaUnlockIaaBinding {
    public DialogDramaUnlockIaaBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
