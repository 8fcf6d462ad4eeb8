/*
 * Abstract binding that declares no views or variables; its protected constructor only hands
 * component and root to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogLevelWxNineLotteryBinding extends SimpleBinding {
    protected DialogLevelWxNineLotteryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
