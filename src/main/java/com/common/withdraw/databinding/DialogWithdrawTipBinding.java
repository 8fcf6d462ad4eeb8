/*
 * Gives the withdrawal tip dialog's layout typed fields for its title, content and two buttons.
 * They are looked up by id on the root view once in the constructor, after the parent constructor
 * has run.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.databinding.SimpleBinding;
import com.common.withdraw.R;

public abstract class DialogWithdrawTipBinding extends SimpleBinding {
    public final TextView titleTv;
    public final TextView contentTv;
    public final TextView firstBtn;
    public final TextView secondBtn;

    protected DialogWithdrawTipBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleTv = root.findViewById(R.id.titleTv);
        contentTv = root.findViewById(R.id.contentTv);
        firstBtn = root.findViewById(R.id.firstBtn);
        secondBtn = root.findViewById(R.id.secondBtn);
    }
}
