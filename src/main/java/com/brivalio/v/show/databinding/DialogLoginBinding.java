/*
 * Abstract binding that finds the tvLogin and tvClose text views by id once and exposes them as
 * final fields. Either field is null if the layout lacks that id.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class DialogLoginBinding extends SimpleBinding {
    public final TextView tvLogin;
    public final TextView tvClose;

    protected DialogLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvLogin = root.findViewById(R.id.tvLogin);
        tvClose = root.findViewById(R.id.tvClose);
    }
}
