/*
 * Looks up the btnToast Button under the root once, at construction; the field is null if root
 * lacks that id.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class FragmentTestBinding extends SimpleBinding {
    public final Button btnToast;

    protected FragmentTestBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnToast = root.findViewById(R.id.btnToast);
    }
}
