/*
 * Concrete ChatLeftAdViewBinding that adds nothing; its public constructor forwards component and
 * root unchanged.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ChatLeftAdViewBindingImpl extends ChatLeftAdViewBinding {
    public ChatLeftAdViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
