/*
 * Abstract binding whose constructor finds seven views by id and exposes them as final fields. It
 * declares handler, payType and isChecked variables, with getters over protected fields and
 * abstract setters. DialogEnvelopeWithdrawFailBindingImpl writes these fields from its setters.
 * For isChecked, it also writes the field from the check box's listener, so getIsChecked follows
 * the latest user toggle.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.dialog.EnvelopeWithdrawFailDialog;

public abstract class DialogEnvelopeWithdrawFailBinding extends SimpleBinding {
    public final TextView closeTv;
    public final TextView titleTv;
    public final TextView confirmTv;
    public final View protocolLayout;
    public final CheckBox checkBox;
    public final TextView protocolText;
    public final FrameLayout layout;
    protected EnvelopeWithdrawFailDialog.PopupClickHandler mHandler;
    protected Integer mPayType;
    /**
     * This is a boxed Boolean, so null means never set; the subclass shows null as unchecked.
     */
    protected Boolean mIsChecked;

    protected DialogEnvelopeWithdrawFailBinding(DataBindingComponent component, View root) {
        super(component, root);
        closeTv = root.findViewById(R.id.closeTv);
        titleTv = root.findViewById(R.id.titleTv);
        confirmTv = root.findViewById(R.id.confirmTv);
        protocolLayout = root.findViewById(R.id.protocolLayout);
        checkBox = root.findViewById(R.id.checkBox);
        protocolText = root.findViewById(R.id.protocolText);
        layout = root.findViewById(R.id.layout);
    }

    public EnvelopeWithdrawFailDialog.PopupClickHandler getHandler() {
        return mHandler;
    }

    public abstract void setHandler(EnvelopeWithdrawFailDialog.PopupClickHandler handler);

    public Integer getPayType() {
        return mPayType;
    }

    public abstract void setPayType(Integer payType);

    public Boolean getIsChecked() {
        return mIsChecked;
    }

    public abstract void setIsChecked(Boolean isChecked);
}
