/*
 * Looks up the rvContent RecyclerView under the root once, at construction; it stays null if root
 * has no such id.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brivalio.v.show.R;

public abstract class FragmentDramaSearchContentBinding extends SimpleBinding {
    public final RecyclerView rvContent;

    protected FragmentDramaSearchContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvContent = root.findViewById(R.id.rvContent);
    }
}
