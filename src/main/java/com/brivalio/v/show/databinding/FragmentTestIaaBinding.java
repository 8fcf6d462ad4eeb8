/*
 * Looks up the btnRewardAd Button under the root once, at construction, and exposes it as a public
 * final field.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class FragmentTestIaaBinding extends SimpleBinding {
    public final Button btnRewardAd;

    protected FragmentTestIaaBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnRewardAd = root.findViewById(R.id.btnRewardAd);
    }
}
