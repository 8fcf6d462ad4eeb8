/*
 * Concrete ViewRedpaperOrExpAnimContinerBinding; constructing it runs the parent's four
 * findViewById lookups on the given root.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ViewRedpaperOrExpAnimContinerBindingImpl extends ViewRedpaperOrExpAnimContinerBinding {
    public ViewRedpaperOrExpAnimContinerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
