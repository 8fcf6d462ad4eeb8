/*
 * Concrete binding that passes the component and root straight to its parent, adding no state or
 * behaviour.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWithdrawDepositBindingImpl extends FragmentWithdrawDepositBinding {
    public FragmentWithdrawDepositBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
