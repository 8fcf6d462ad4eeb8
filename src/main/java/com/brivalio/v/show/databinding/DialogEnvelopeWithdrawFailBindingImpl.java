/*
 * Each setter stores its value for the getter and then updates the views at once. Only isChecked
 * also flows back from the check box, and only isChecked can be set through setVariable.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.BR;
import com.brivalio.v.show.plays.dialog.EnvelopeWithdrawFailDialog;

public class DialogEnvelopeWithdrawFailBindingImpl extends DialogEnvelopeWithdrawFailBinding {
    public DialogEnvelopeWithdrawFailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // two-way: the box's state is the isChecked variable
        if (checkBox != null) checkBox.setOnCheckedChangeListener((box, checked) -> mIsChecked = checked);
    }

    @Override
    public void setHandler(EnvelopeWithdrawFailDialog.PopupClickHandler handler) {
        mHandler = handler;
        // A null handler clears both listeners together, so neither button keeps calling a
        // replaced handler.
        confirmTv.setOnClickListener(handler == null ? null : v -> handler.onConfirm());
        closeTv.setOnClickListener(handler == null ? null : v -> handler.onClose());
    }

    /** WeChat (1) or Alipay texts; only WeChat asks for the agreement box. */
    @Override
    public void setPayType(Integer payType) {
        mPayType = payType;
        // A null payType counts as not 1, so null and 2 both pick the second channel's texts and
        // hide the agreement row.
        boolean wechat = payType != null && payType == 1;
        titleTv.setText(wechat ? "微信打款失败" : "支付宝打款失败");
        confirmTv.setText(wechat ? "微信登录重新打款" : "支付宝登录重新打款");
        protocolLayout.setVisibility(wechat ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setIsChecked(Boolean isChecked) {
        mIsChecked = isChecked;
        // Null shows as unchecked. If that flips the box, its listener overwrites mIsChecked with
        // false, so null becomes false.
        checkBox.setChecked(Boolean.TRUE.equals(isChecked));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every other id returns false, which tells the caller that this binding did not take the
        // variable.
        if (variableId != BR.isChecked) return false;
        setIsChecked((Boolean) variable);
        return true;
    }
}
