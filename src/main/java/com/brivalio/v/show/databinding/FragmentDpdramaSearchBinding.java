/*
 * Looks up four views under the root once, at construction: the tvBack and tvSearch TextViews, the
 * etSearch EditText and the flContent FrameLayout, all kept as public final fields.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.brivalio.v.show.R;

public abstract class FragmentDpdramaSearchBinding extends SimpleBinding {
    public final TextView tvBack;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final FrameLayout flContent;

    protected FragmentDpdramaSearchBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each lookup runs once; an id absent from root leaves that field null.
        tvBack = root.findViewById(R.id.tvBack);
        etSearch = root.findViewById(R.id.etSearch);
        tvSearch = root.findViewById(R.id.tvSearch);
        flContent = root.findViewById(R.id.flContent);
    }
}
