/*
 * Resolves four header views by id once, after SimpleBinding has cleared the root tag: llSearch,
 * clDramaHistory, tvMore and rvDramaHistory, the last typed as DramaHistoryRecycerView. It binds
 * no variables; setVariable rejects every id, so these public final fields are the only way in.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.view.DramaHistoryRecycerView;

public abstract class LayoutCsjdramaHeaderBinding extends SimpleBinding {
    public final View llSearch;
    public final View clDramaHistory;
    public final TextView tvMore;
    public final DramaHistoryRecycerView rvDramaHistory;

    protected LayoutCsjdramaHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
        llSearch = root.findViewById(R.id.llSearch);
        clDramaHistory = root.findViewById(R.id.clDramaHistory);
        tvMore = root.findViewById(R.id.tvMore);
        rvDramaHistory = root.findViewById(R.id.rvDramaHistory);
    }
}
