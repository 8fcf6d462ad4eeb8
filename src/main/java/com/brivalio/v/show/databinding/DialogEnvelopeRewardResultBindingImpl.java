/*
 * Implements the three setters. Each one stores its value for the getter and then pushes it
 * straight into the matching view.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.plays.dialog.EnvelopeRewardResultDialog;

public class DialogEnvelopeRewardResultBindingImpl extends DialogEnvelopeRewardResultBinding {
    public DialogEnvelopeRewardResultBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setHandler(EnvelopeRewardResultDialog.ContinueClickHandler handler) {
        mHandler = handler;
        // A null handler clears the listener; otherwise each tap calls onContinue on the handler
        // passed in.
        tvContinue.setOnClickListener(handler == null ? null : v -> handler.onContinue());
    }

    @Override
    public void setAmount(String amount) {
        mAmount = amount;
        tvAmount.setText(amount);
    }

    @Override
    public void setCount(Integer count) {
        mCount = count;
        // For example, count 3 shows 第3次, while null shows empty text rather than the word null
        // that concatenation would produce.
        tvCount.setText(count == null ? "" : "第" + count + "次");
    }
}
