/*
 * Abstract binding that looks up three text views by id once, in its constructor, and exposes them
 * as final fields for callers to fill.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class DialogDramaUnlockIaaBinding extends SimpleBinding {
    public final TextView tvDramaName;
    public final TextView tvUnlockFree;
    public final TextView tvUnlockAd;

    protected DialogDramaUnlockIaaBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each lookup yields null when the root lacks that id, and nothing here checks for it.
        tvDramaName = root.findViewById(R.id.tvDramaName);
        tvUnlockFree = root.findViewById(R.id.tvUnlockFree);
        tvUnlockAd = root.findViewById(R.id.tvUnlockAd);
    }
}
