/*
 * Abstract binding that declares no views or variables; its protected constructor only hands
 * component and root to SimpleBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class DialogLevelUpgradeAccBinding extends SimpleBinding {
    protected DialogLevelUpgradeAccBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
