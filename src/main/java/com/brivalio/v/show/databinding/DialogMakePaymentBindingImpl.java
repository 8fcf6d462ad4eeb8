/*
 * Concrete DialogMakePaymentBinding that adds nothing; its public constructor forwards component
 * and root unchanged.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogMakePaymentBindingImpl extends DialogMakePaymentBinding {
    public DialogMakePaymentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
