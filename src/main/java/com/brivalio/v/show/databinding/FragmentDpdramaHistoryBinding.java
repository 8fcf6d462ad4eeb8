/*
 * Looks up the tvBack and tvEmpty TextViews and a RecyclerView under the root once, at
 * construction, and exposes them as public final fields.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brivalio.v.show.R;

public abstract class FragmentDpdramaHistoryBinding extends SimpleBinding {
    public final TextView tvBack;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    protected FragmentDpdramaHistoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each field is set exactly once here; an id missing from root yields null.
        tvBack = root.findViewById(R.id.tvBack);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }
}
