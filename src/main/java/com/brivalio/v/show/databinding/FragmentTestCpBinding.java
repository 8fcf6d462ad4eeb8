/*
 * Looks up the btnInterFullAd Button under the root once, at construction, and exposes it as a
 * public final field.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class FragmentTestCpBinding extends SimpleBinding {
    public final Button btnInterFullAd;

    protected FragmentTestCpBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnInterFullAd = root.findViewById(R.id.btnInterFullAd);
    }
}
