/*
 * Abstract binding that adds nothing to SimpleBinding, so it binds no variables and exposes only
 * the root view.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentWithdrawalRecordBinding extends SimpleBinding {
    protected FragmentWithdrawalRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
