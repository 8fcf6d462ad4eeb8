/*
 * Instantiable form of FragmentWithdrawalRecordBinding; its constructor only forwards arguments,
 * so setVariable always returns false.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWithdrawalRecordBindingImpl extends FragmentWithdrawalRecordBinding {
    public FragmentWithdrawalRecordBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
