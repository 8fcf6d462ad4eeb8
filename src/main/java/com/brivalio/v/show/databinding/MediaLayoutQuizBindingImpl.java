/*
 * Concrete MediaLayoutQuizBinding whose constructor only forwards the component and root to
 * SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class MediaLayoutQuizBindingImpl extends MediaLayoutQuizBinding {
    public MediaLayoutQuizBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
