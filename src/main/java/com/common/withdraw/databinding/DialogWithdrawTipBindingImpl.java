/*
 * Concrete binding the mapper builds for the tip dialog, adding nothing to its parent's view
 * lookups.
 */
package com.common.withdraw.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogWithdrawTipBindingImpl extends DialogWithdrawTipBinding {
    public DialogWithdrawTipBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
