/*
 * Abstract binding that finds nine views under the root once, at construction, binds a nested
 * ViewRedpaperOrExpAnimContinerBinding for the resultLayout view, and holds a
 * WithdrawFragment.WithdrawClickHandler that subclasses wire in through setClickProxy;
 * getClickProxy returns it, and it stays null until assigned.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.WithdrawFragment;

public abstract class FragmentWithdrawBinding extends SimpleBinding {
    public final TextView closeTv;
    public final TextView tvMoney;
    public final TextView detailTv;
    public final ImageView levelDiffBgIv;
    public final TextView levelDiffTv;
    public final RecyclerView recycler;
    public final TextView tvActTips;
    public final TextView withdrawTv;
    public final ImageView ivAnim;
    public final ViewRedpaperOrExpAnimContinerBinding resultLayout;
    protected WithdrawFragment.WithdrawClickHandler mClickProxy;

    protected FragmentWithdrawBinding(DataBindingComponent component, View root) {
        super(component, root);
        closeTv = root.findViewById(R.id.closeTv);
        tvMoney = root.findViewById(R.id.tvMoney);
        detailTv = root.findViewById(R.id.detailTv);
        levelDiffBgIv = root.findViewById(R.id.levelDiffBgIv);
        levelDiffTv = root.findViewById(R.id.levelDiffTv);
        recycler = root.findViewById(R.id.recycler);
        tvActTips = root.findViewById(R.id.tvActTips);
        withdrawTv = root.findViewById(R.id.withdrawTv);
        ivAnim = root.findViewById(R.id.ivAnim);
        // The nested layout is bound through DataBindingUtil.bind rather than looked up field by
        // field; the null check keeps bind from being called when root has no resultLayout,
        // leaving the field null.
        View result = root.findViewById(R.id.resultLayout);
        // The result of bind is cast by inference to the nested binding type, so the resultLayout
        // view must be the root of that layout.
        resultLayout = result == null ? null : DataBindingUtil.bind(result);
    }

    public WithdrawFragment.WithdrawClickHandler getClickProxy() {
        return mClickProxy;
    }

    public abstract void setClickProxy(WithdrawFragment.WithdrawClickHandler clickProxy);
}
