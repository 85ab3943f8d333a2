package com.quasator.thumbnailmaker.bottomtab.scrawl;

import android.content.Context;

import com.quasator.thumbnailmaker.util.DensityUtil;

/**
 * Indicator scroll bar; the fragment supplies the context used for the dp conversion below.
 */
class ScrawlScrollBar extends com.shizhefei.view.indicator.a.a_2 {
    final ScrawlFragment fragment;

    ScrawlScrollBar(ScrawlFragment fragment, Context context, int i, int i2,
            com.shizhefei.view.indicator.a.c_2.a_2 a) {
        super(context, i, i2, a);
        this.fragment = fragment;
    }

    // Fixed 50dp bar size, independent of the tab size.
    @Override
    public int b(int i) {
        return DensityUtil.dpToPx(fragment.s(), 50.0f);
    }
}
