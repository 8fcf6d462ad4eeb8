/*
 * Abstract binding that finds eleven views under the root once, at construction, and holds a
 * RedPaperViewModel and a RedPaperDialogFragment.ClickProxy. Subclasses supply setVm and setClick
 * to wire these into the views; getVm and getClick return the protected fields, which stay null
 * until assigned.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

public abstract class FragmentRedPaperDialogBinding extends SimpleBinding {
    public final TextView tvTitle;
    public final TextView tvBalance;
    public final TextView tvGoldNum;
    public final TextView tvRule;
    public final TextView tvTodayWithdraw;
    public final TextView tvWithdrawnToday;
    public final RecyclerView rvRedPaper;
    public final TextView tvShowMoney;
    public final TextView tvWechat;
    public final TextView tvAlipay;
    /**
     * btnAction is typed as a TextView, so the view under that id must be a TextView or a
     * subclass, or the assignment in the constructor throws ClassCastException.
     */
    public final TextView btnAction;
    protected RedPaperViewModel mVm;
    protected RedPaperDialogFragment.ClickProxy mClick;

    protected FragmentRedPaperDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        // A missing id leaves its final field null.
        tvTitle = root.findViewById(R.id.tvTitle);
        tvBalance = root.findViewById(R.id.tvBalance);
        tvGoldNum = root.findViewById(R.id.tvGoldNum);
        tvRule = root.findViewById(R.id.tvRule);
        tvTodayWithdraw = root.findViewById(R.id.tvTodayWithdraw);
        tvWithdrawnToday = root.findViewById(R.id.tvWithdrawnToday);
        rvRedPaper = root.findViewById(R.id.rvRedPaper);
        tvShowMoney = root.findViewById(R.id.tvShowMoney);
        tvWechat = root.findViewById(R.id.tvWechat);
        tvAlipay = root.findViewById(R.id.tvAlipay);
        btnAction = root.findViewById(R.id.btnAction);
    }

    public abstract void setVm(RedPaperViewModel vm);

    public RedPaperViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(RedPaperDialogFragment.ClickProxy click);

    public RedPaperDialogFragment.ClickProxy getClick() {
        return mClick;
    }
}
