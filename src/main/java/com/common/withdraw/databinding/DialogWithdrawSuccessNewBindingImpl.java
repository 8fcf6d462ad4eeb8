/*
 * Concrete binding the mapper builds for the success dialog; it adds nothing beyond its parent's
 * view lookups.
 */
package com.common.withdraw.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogWithdrawSuccessNewBindingImpl extends DialogWithdrawSuccessNewBinding {
    public DialogWithdrawSuccessNewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
