/*
 * Abstract binding with no view fields or variables; its constructor only hands component and root
 * to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ChatLeftAdViewBinding extends SimpleBinding {
    protected ChatLeftAdViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
