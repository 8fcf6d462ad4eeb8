/*
 * Looks up four TextViews (tvTitle, tvEpisodes, tvDesc, tvPlaying) and the rvEpisodes RecyclerView
 * under the root once, at construction, and exposes them as public final fields for the owning
 * screen to fill.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brivalio.v.show.R;

public abstract class FragmentDramaDetailCsjBinding extends SimpleBinding {
    public final TextView tvTitle;
    public final TextView tvEpisodes;
    public final TextView tvDesc;
    public final TextView tvPlaying;
    public final RecyclerView rvEpisodes;

    protected FragmentDramaDetailCsjBinding(DataBindingComponent component, View root) {
        super(component, root);
        // An id not present in root gives null for that field, with no later lookup.
        tvTitle = root.findViewById(R.id.tvTitle);
        tvEpisodes = root.findViewById(R.id.tvEpisodes);
        tvDesc = root.findViewById(R.id.tvDesc);
        tvPlaying = root.findViewById(R.id.tvPlaying);
        rvEpisodes = root.findViewById(R.id.rvEpisodes);
    }
}
