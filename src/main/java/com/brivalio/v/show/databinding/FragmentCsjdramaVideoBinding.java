/*
 * Abstract binding for a screen that holds a JLWithdrawLevelView, a header, a MagicIndicator over
 * a ViewPager2, a float container and three floating views. The constructor resolves each one by
 * id once and exposes it as a final field. The header is kept as a nested binding built over the
 * included layout's root, not as a plain view.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.view.GoldenEggView;
import com.brivalio.v.show.ui.view.JLWithdrawLevelView;
import com.brivalio.v.show.ui.view.LevelUpgradeAccFloatView;
import com.brivalio.v.show.ui.view.WxNineLotteryAccFloatView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCsjdramaVideoBinding extends SimpleBinding {
    public final JLWithdrawLevelView withlevelView;
    public final LayoutCsjdramaHeaderBinding layoutDramaHeader;
    /**
     * IndicatorHelper.bind can link this indicator to homeViewPager so that its titles follow the
     * pages.
     */
    public final MagicIndicator indicator;
    public final ViewPager2 homeViewPager;
    public final WxNineLotteryAccFloatView lotteryAccFloatView;
    public final GoldenEggView goldenEggView;
    public final FrameLayout floatViewContainer;
    public final LevelUpgradeAccFloatView levelUpgradeAccFloatView;

    protected FragmentCsjdramaVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        withlevelView = root.findViewById(R.id.withlevelView);
        View header = root.findViewById(R.id.layoutDramaHeader);
        // The found header view is wrapped in its own binding, which receives the same component.
        // If the id is missing, the field stays null and the nested constructor never runs.
        layoutDramaHeader = header == null ? null : new LayoutCsjdramaHeaderBindingImpl(component, header);
        indicator = root.findViewById(R.id.indicator);
        homeViewPager = root.findViewById(R.id.homeViewPager);
        lotteryAccFloatView = root.findViewById(R.id.lotteryAccFloatView);
        goldenEggView = root.findViewById(R.id.goldenEggView);
        floatViewContainer = root.findViewById(R.id.floatViewContainer);
        levelUpgradeAccFloatView = root.findViewById(R.id.levelUpgradeAccFloatView);
    }
}
