/*
 * Abstract binding that looks up the title, content, retry and give-up text views by id once, in
 * its constructor, and exposes them as final fields. It declares no variables, so callers set text
 * and listeners on these fields directly.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class DialogVipPayCancelBinding extends SimpleBinding {
    public final TextView titleTv;
    public final TextView contentTv;
    public final TextView retryBtn;
    public final TextView giveUpBtn;

    protected DialogVipPayCancelBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleTv = root.findViewById(R.id.titleTv);
        contentTv = root.findViewById(R.id.contentTv);
        retryBtn = root.findViewById(R.id.retryBtn);
        giveUpBtn = root.findViewById(R.id.giveUpBtn);
    }
}
