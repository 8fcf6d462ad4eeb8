/*
 * Abstract binding whose constructor finds the closeTv, titleTv, moneyTv, diffTv and confirmTv
 * text views by id. It has no variables or setters, so any text or listener must be applied to
 * these fields directly. An id missing from the layout leaves its field null.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class DialogWithdrawFailBinding extends SimpleBinding {
    public final TextView closeTv;
    public final TextView titleTv;
    public final TextView moneyTv;
    public final TextView diffTv;
    public final TextView confirmTv;

    protected DialogWithdrawFailBinding(DataBindingComponent component, View root) {
        super(component, root);
        closeTv = root.findViewById(R.id.closeTv);
        titleTv = root.findViewById(R.id.titleTv);
        moneyTv = root.findViewById(R.id.moneyTv);
        diffTv = root.findViewById(R.id.diffTv);
        confirmTv = root.findViewById(R.id.confirmTv);
    }
}
