/*
 * Indicator title that adds scaling on top of the library's colour change, moving between 0.85 and
 * 1 so the selected tab looks larger. Selection events snap the scale, while enter and leave
 * events follow the swipe percentage.
 */
package com.pelbelio.smart.dazhu.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 变色并缩放的指示器标题：选中时放大到原大小，未选中时缩小
 */
public class ScalePagerTitleView extends ColorTransitionPagerTitleView {
    private static final float MIN_SCALE = 0.85f;

    public ScalePagerTitleView(Context context) {
        super(context);
        setTextSize(16);
        setScale(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from MIN_SCALE at 0 to 1 at 1: halfway gives 0.85 + 0.15 * 0.5 = 0.925.
        setScale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.5 also gives 0.925, so the tabs entering and leaving
        // meet at the same size.
        setScale(1f - (1f - MIN_SCALE) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
