/*
 * setVm subscribes each view to a LiveData of the RedPaperViewModel through the binding's
 * lifecycle owner, which must already be set; updates then flow one way, from view model to views.
 * Clicks flow back: setClick forwards to the ClickProxy, and tvRule writes a URL into the view
 * model's open-URL LiveData. setVariable maps the two BR ids onto these setters.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.brivalio.v.show.BR;
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

/** Joins the view model's texts, flags and channel to the views, and the handler to the clicks. */
public class FragmentRedPaperDialogBindingImpl extends FragmentRedPaperDialogBinding {
    public FragmentRedPaperDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setVm(RedPaperViewModel vm) {
        mVm = vm;
        LifecycleOwner owner = getLifecycleOwner();
        vm.getTitleText().observe(owner, tvTitle::setText);
        vm.getGoldToYuan().observe(owner, tvBalance::setText);
        vm.getGoldNumText().observe(owner, tvGoldNum::setText);
        vm.getTodayWithdrawText().observe(owner, tvTodayWithdraw::setText);
        vm.getShowMoney().observe(owner, tvShowMoney::setText);
        vm.getActionText().observe(owner, btnAction::setText);
        // null counts as false, so btnAction stays unselected until true arrives.
        vm.getActionEnabled().observe(owner, enabled -> btnAction.setSelected(Boolean.TRUE.equals(enabled)));
        // Both flags drive visibility through showWhenTrue; a null flag hides its view.
        showWhenTrue(owner, vm.getSjtxSwitch(), tvTodayWithdraw);
        showWhenTrue(owner, vm.getSjtxToday(), tvWithdrawnToday);
        // null selects tvAlipay; the two views are always set to opposite states.
        vm.getWechatSelected().observe(owner, wechat -> {
            tvWechat.setSelected(Boolean.TRUE.equals(wechat));
            tvAlipay.setSelected(!Boolean.TRUE.equals(wechat));
        });
        vm.getWithdrawEnabled().observe(owner, enabled -> tvWechat.setEnabled(!Boolean.FALSE.equals(enabled)));
        // Prefers the rule URL read at click time; only when it is null does the Yb rule URL's
        // value go out, which may be null too.
        tvRule.setOnClickListener(v -> vm.getOpenUrl().setValue(
                vm.getRuleUrl().getValue() != null ? vm.getRuleUrl().getValue() : vm.getYbRuleUrl().getValue()));
    }

    private static void showWhenTrue(LifecycleOwner owner, LiveData<Boolean> flag, TextView view) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        flag.observe(owner, on -> view.setVisibility(Boolean.TRUE.equals(on) ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setClick(RedPaperDialogFragment.ClickProxy click) {
        mClick = click;
        btnAction.setOnClickListener(v -> click.onWithdrawClick());
        tvWechat.setOnClickListener(v -> click.selectWechat());
        tvAlipay.setOnClickListener(v -> click.selectAlipay());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a mismatched type throws ClassCastException.
        if (variableId == BR.vm) setVm((RedPaperViewModel) variable);
        else if (variableId == BR.click) setClick((RedPaperDialogFragment.ClickProxy) variable);
        else return false;
        return true;
    }
}
