/*
 * Abstract binding that finds seven views under the root once, at construction, and holds a
 * RedPaperViewModel and a GoldCoinFragment.WithdrawClickHandler. Subclasses implement setVm and
 * setClick to wire them in; getVm and getClick return the protected fields, which stay null until
 * assigned.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.GoldCoinFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

public abstract class FragmentGoldCoinBinding extends SimpleBinding {
    public final TextView tvYbNum;
    public final TextView tvYbToYuan;
    public final TextView tvRule;
    public final RecyclerView rvRedPaper;
    public final TextView tvWechat;
    public final TextView tvAlipay;
    /**
     * btnWithdraw is typed as a TextView, so the view under that id must be a TextView or a
     * subclass, or the constructor throws ClassCastException.
     */
    public final TextView btnWithdraw;
    protected RedPaperViewModel mVm;
    protected GoldCoinFragment.WithdrawClickHandler mClick;

    protected FragmentGoldCoinBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvYbNum = root.findViewById(R.id.tvYbNum);
        tvYbToYuan = root.findViewById(R.id.tvYbToYuan);
        tvRule = root.findViewById(R.id.tvRule);
        rvRedPaper = root.findViewById(R.id.rvRedPaper);
        tvWechat = root.findViewById(R.id.tvWechat);
        tvAlipay = root.findViewById(R.id.tvAlipay);
        btnWithdraw = root.findViewById(R.id.btnWithdraw);
    }

    public abstract void setVm(RedPaperViewModel vm);

    public RedPaperViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(GoldCoinFragment.WithdrawClickHandler click);

    public GoldCoinFragment.WithdrawClickHandler getClick() {
        return mClick;
    }
}
