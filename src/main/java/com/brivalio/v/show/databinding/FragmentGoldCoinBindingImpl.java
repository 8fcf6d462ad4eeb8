/*
 * setVm ties LiveData observers to the binding's lifecycle owner, so that owner must be set first;
 * setClick attaches click listeners, and setVariable routes the two BR ids to these setters.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.brivalio.v.show.BR;
import com.brivalio.v.show.ui.fragment.GoldCoinFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

/** Joins the view model's balance, rule link and channel to the views, and the handler to the clicks. */
public class FragmentGoldCoinBindingImpl extends FragmentGoldCoinBinding {
    public FragmentGoldCoinBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setVm(RedPaperViewModel vm) {
        mVm = vm;
        LifecycleOwner owner = getLifecycleOwner();
        // Calling setVm again adds a second set of observers instead of replacing these.
        vm.getUserYbNum().observe(owner, tvYbNum::setText);
        vm.getYbToYuanText().observe(owner, tvYbToYuan::setText);
        vm.getWechatSelected().observe(owner, wechat -> {
            // null counts as false, selecting tvAlipay; the two views always end in opposite
            // states.
            tvWechat.setSelected(Boolean.TRUE.equals(wechat));
            tvAlipay.setSelected(!Boolean.TRUE.equals(wechat));
        });
        // Only an explicit false disables tvWechat; null leaves it enabled.
        vm.getWithdrawEnabled().observe(owner, enabled -> tvWechat.setEnabled(!Boolean.FALSE.equals(enabled)));
        // The Yb rule URL is read when tvRule is clicked, so later changes to it are picked up.
        tvRule.setOnClickListener(v -> vm.getOpenUrl().setValue(vm.getYbRuleUrl().getValue()));
    }

    @Override
    public void setClick(GoldCoinFragment.WithdrawClickHandler click) {
        mClick = click;
        btnWithdraw.setOnClickListener(v -> click.onWithdrawClick());
        tvWechat.setOnClickListener(v -> click.selectWechat());
        tvAlipay.setOnClickListener(v -> click.selectAlipay());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a variable of the wrong type throws ClassCastException.
        if (variableId == BR.vm) setVm((RedPaperViewModel) variable);
        else if (variableId == BR.click) setClick((GoldCoinFragment.WithdrawClickHandler) variable);
        else return false;
        return true;
    }
}
