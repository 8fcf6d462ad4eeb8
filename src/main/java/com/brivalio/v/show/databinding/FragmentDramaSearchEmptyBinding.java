/*
 * Looks up three TextViews, tvEmpty, tvRetry and tvGoBack, under the root once, at construction,
 * as final fields; no listeners are set here.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;
import com.brivalio.v.show.R;

public abstract class FragmentDramaSearchEmptyBinding extends SimpleBinding {
    public final TextView tvEmpty;
    public final TextView tvRetry;
    public final TextView tvGoBack;

    protected FragmentDramaSearchEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        tvRetry = root.findViewById(R.id.tvRetry);
        tvGoBack = root.findViewById(R.id.tvGoBack);
    }
}
