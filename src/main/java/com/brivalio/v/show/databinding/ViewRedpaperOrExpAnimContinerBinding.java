/*
 * Looks up four views by id once, at construction: the resultContainer LinearLayout, the
 * tvMoneyNum and tvExpNum TextViews and the ivLightning ImageView. It binds no variables;
 * setVariable returns false for every id, so content goes through these public final fields.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class ViewRedpaperOrExpAnimContinerBinding extends SimpleBinding {
    public final LinearLayout resultContainer;
    public final TextView tvMoneyNum;
    public final ImageView ivLightning;
    public final TextView tvExpNum;

    protected ViewRedpaperOrExpAnimContinerBinding(DataBindingComponent component, View root) {
        super(component, root);
        resultContainer = root.findViewById(R.id.resultContainer);
        tvMoneyNum = root.findViewById(R.id.tvMoneyNum);
        ivLightning = root.findViewById(R.id.ivLightning);
        tvExpNum = root.findViewById(R.id.tvExpNum);
    }
}
