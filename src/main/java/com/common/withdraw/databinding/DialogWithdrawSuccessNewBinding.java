/*
 * Gives the withdrawal success dialog's layout typed fields for its six text views. Each field is
 * looked up once by id on the root view when the binding is built, after the parent constructor
 * has run.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.databinding.SimpleBinding;
import com.common.withdraw.R;

public abstract class DialogWithdrawSuccessNewBinding extends SimpleBinding {
    public final TextView moneyTv;
    public final TextView icon;
    public final TextView detailTv;
    public final TextView messageTv;
    public final TextView firstBtn;
    public final TextView secondBtn;

    protected DialogWithdrawSuccessNewBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null for an id that is missing from the layout, so a final field
        // can still be null.
        moneyTv = root.findViewById(R.id.moneyTv);
        icon = root.findViewById(R.id.icon);
        detailTv = root.findViewById(R.id.detailTv);
        messageTv = root.findViewById(R.id.messageTv);
        firstBtn = root.findViewById(R.id.firstBtn);
        secondBtn = root.findViewById(R.id.secondBtn);
    }
}
