/*
 * Abstract binding that resolves seven views by id in its constructor and exposes them as final
 * fields. They include a confirm button, an agreement check box with its text, and a banner
 * container. No variables are declared, so nothing fills or links these views automatically.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;

public abstract class DialogWithdrawUnLoginBinding extends SimpleBinding {
    public final TextView closeButton;
    public final TextView titleText;
    public final TextView payFailTip;
    public final TextView confirmButton;
    /**
     * This is a plain CheckBox with no two-way link, unlike isChecked in
     * DialogEnvelopeWithdrawFailBinding, so its state must be read from the widget itself.
     */
    public final CheckBox agreeCheckBox;
    public final TextView agreementText;
    public final FrameLayout bannerLayout;

    protected DialogWithdrawUnLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        closeButton = root.findViewById(R.id.closeButton);
        titleText = root.findViewById(R.id.titleText);
        payFailTip = root.findViewById(R.id.payFailTip);
        confirmButton = root.findViewById(R.id.confirmButton);
        agreeCheckBox = root.findViewById(R.id.agreeCheckBox);
        agreementText = root.findViewById(R.id.agreementText);
        bannerLayout = root.findViewById(R.id.bannerLayout);
    }
}
