// Stand-in for MagicIndicator's CommonNavigator (not served here): a scrolling row of titles over an indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Lays out one title per adapter item in the scroll_view of pager_navigator_layout, the indicator behind them. */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /** Called by MagicIndicator.setNavigator: builds the views. */
    public void onAttachToMagicIndicator() {
        notifyDataSetChanged();
    }

    /** Builds the titles and the indicator again from the adapter, keeping the selected page if it is still there. */
    public void notifyDataSetChanged() {
        removeAllViews();
        titles = null;
        indicator = null;
        if (adapter == null) return;
        LayoutInflater.from(getContext()).inflate(R.layout.pager_navigator_layout, this);
        titles = findViewById(R.id.title_container);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The adapter must give a non-null indicator here, since the stub casts it and adds it to
        // the container with no check, unlike MagicIndicator's CommonNavigator, which adds the
        // indicator only when it is a View.
        indicator = adapter.getIndicator(getContext());
        ((FrameLayout) findViewById(R.id.indicator_container)).addView((View) indicator,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titles.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> providePositions());
        selected = Math.max(0, Math.min(selected, count - 1));
        selectTitles();
    }

    private void providePositions() {
        if (titles == null) return;
        List<Rect> positions = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View t = titles.getChildAt(i);
            positions.add(new Rect(t.getLeft(), t.getTop(), t.getRight(), t.getBottom()));
        }
        indicator.onPositionDataProvide(positions);
        indicator.onPageScrolled(selected, 0f, 0);
    }

    private void selectTitles() {
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == selected) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /** Selects that page's title and scrolls it to the middle of the row. */
    public void onPageSelected(int position) {
        selected = position;
        if (titles == null) return;
        selectTitles();
        indicator.onPageSelected(position);
        View title = titles.getChildAt(position);
        HorizontalScrollView scroll = findViewById(R.id.scroll_view);
        if (title != null) scroll.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scroll.getWidth() / 2, 0);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
