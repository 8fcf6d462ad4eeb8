/*
 * Abstract binding that finds the group, amount, count and continue views by id once, in its
 * constructor. It also declares handler, amount and count variables: the getters return protected
 * fields, and the abstract setters are left to subclasses. A subclass setter must store its value
 * in the matching m-field, or the getter keeps returning the old one.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.dialog.EnvelopeRewardResultDialog;

public abstract class DialogEnvelopeRewardResultBinding extends SimpleBinding {
    public final View group;
    public final TextView tvAmount;
    public final TextView tvCount;
    public final TextView tvContinue;
    /**
     * This is kept only so getHandler can return it; the click wiring is done in the subclass
     * setter.
     */
    protected EnvelopeRewardResultDialog.ContinueClickHandler mHandler;
    protected String mAmount;
    protected Integer mCount;

    protected DialogEnvelopeRewardResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        group = root.findViewById(R.id.group);
        tvAmount = root.findViewById(R.id.tvAmount);
        tvCount = root.findViewById(R.id.tvCount);
        tvContinue = root.findViewById(R.id.tvContinue);
    }

    public abstract void setHandler(EnvelopeRewardResultDialog.ContinueClickHandler handler);

    public EnvelopeRewardResultDialog.ContinueClickHandler getHandler() {
        return mHandler;
    }

    public abstract void setAmount(String amount);

    public String getAmount() {
        return mAmount;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return mCount;
    }
}
