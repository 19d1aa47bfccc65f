// Stands for angcyo's DslTabLayout (com.github.angcyo.DslTablayout:TabLayout, not served here): its child
// views are tabs laid out in one row of equal widths; one is selected (index 0 at first) and marked by an
// indicator line under it. A tap selects a tab and reports it to the config's select listener.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import com.github.mikephil.charting.utils.Utils;

public class DslTabLayout extends ViewGroup {
    private DslTabLayoutConfig tabLayoutConfig;
    private final Selector selector = new Selector();
    private final Paint indicator = new Paint();

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        indicator.setColor(0xFF558CFF);
    }

    public void setTabLayoutConfig(DslTabLayoutConfig config) {
        tabLayoutConfig = config;
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    public Selector getDslSelector() {
        return selector;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> selector.select(indexOfChild(v), true));
        selector.updateStyle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int n = Math.max(1, getChildCount()), width = MeasureSpec.getSize(widthSpec), height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width / n, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height + (int) Utils.convertDpToPixel(3f), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int n = Math.max(1, getChildCount()), w = (right - left) / n;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * w, 0, (i + 1) * w, child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View tab = getChildAt(selector.index);
        if (tab != null) canvas.drawRect(tab.getLeft(), getHeight() - Utils.convertDpToPixel(3f), tab.getRight(), getHeight(), indicator);
    }

    /** Stands for DslSelector: which tab is selected. */
    public final class Selector {
        int index;

        /** Marks the selected tab (View.setSelected) and redraws the indicator. */
        public void updateStyle() {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
            invalidate();
        }

        /** Selects tab i and tells the config's listener (from, [i], reselect, fromUser). */
        public void select(int i, boolean fromUser) {
            if (i < 0 || i >= getChildCount()) return;
            int from = index;
            index = i;
            updateStyle();
            if (tabLayoutConfig != null && tabLayoutConfig.getOnSelectIndexChange() != null)
                tabLayoutConfig.getOnSelectIndexChange().invoke(from, Collections.singletonList(i), from == i, fromUser);
        }
    }
}
