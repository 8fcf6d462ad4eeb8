/*
 * Abstract binding that declares no views or variables; SimpleBinding's constructor does all the
 * setup on the root view.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentWithdrawDepositBinding extends SimpleBinding {
    protected FragmentWithdrawDepositBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
