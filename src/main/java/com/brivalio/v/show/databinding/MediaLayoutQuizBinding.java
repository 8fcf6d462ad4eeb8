/*
 * Abstract binding that declares no views or variables; onFieldChange, inherited from
 * SimpleBinding, ignores every observable change.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class MediaLayoutQuizBinding extends SimpleBinding {
    protected MediaLayoutQuizBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
