/*
 * Abstract binding that finds the tvConfirm and tvClose text views by id once and exposes them as
 * final fields. It declares no variables, so callers set listeners on these fields directly.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class DialogMakePaymentBinding extends SimpleBinding {
    public final TextView tvConfirm;
    public final TextView tvClose;

    protected DialogMakePaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvConfirm = root.findViewById(R.id.tvConfirm);
        tvClose = root.findViewById(R.id.tvClose);
    }
}
