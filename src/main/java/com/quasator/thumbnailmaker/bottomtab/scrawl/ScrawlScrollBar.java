/*
 * Underline for the scrawl tab indicator: a ColorBar taking the fragment's color, height and
 * gravity, whose width is a constant dp value instead of each tab's width.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

import android.content.Context;

import com.quasator.thumbnailmaker.util.DensityUtil;

class ScrawlScrollBar extends com.shizhefei.view.indicator.slidebar.ColorBar {
    final ScrawlFragment fragment;

    ScrawlScrollBar(ScrawlFragment fragment, Context context, int i, int i2,
            com.shizhefei.view.indicator.slidebar.ScrollBar.Gravity a) {
        super(context, i, i2, a);
        this.fragment = fragment;
    }

    // Fixed 50dp bar size, independent of the tab size.
    @Override
    public int getWidth(int i) {
        // The fragment must be attached, because the dp conversion uses its context.
        return DensityUtil.dpToPx(fragment.getContext(), 50.0f);
    }
}
