/*
 * Stores the click handler in mClickProxy and gives each of three views a lambda that calls one
 * handler method; passing null removes all three listeners.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.ui.fragment.WithdrawFragment;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding {
    public FragmentWithdrawBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    /** Joins the handler to the close, detail and withdraw views. */
    @Override
    public void setClickProxy(WithdrawFragment.WithdrawClickHandler clickProxy) {
        mClickProxy = clickProxy;
        // The lambdas capture the parameter, not mClickProxy, so later writes to the field do not
        // reach them.
        closeTv.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onCloseClick());
        detailTv.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onDetailClick());
        withdrawTv.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onWithdrawClick());
    }
}
