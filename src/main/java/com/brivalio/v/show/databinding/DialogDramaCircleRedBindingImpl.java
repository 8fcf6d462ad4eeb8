/*
 * Concrete DialogDramaCircleRedBinding with no extra state; its public constructor just forwards
 * component and root upward.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogDramaCircleRedBindingImpl extends DialogDramaCircleRedBinding {
    public DialogDramaCircleRedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
