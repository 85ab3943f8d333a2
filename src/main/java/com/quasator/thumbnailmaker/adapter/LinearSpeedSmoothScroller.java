/*
 * Smooth scroller whose speed depends on screen density; it asks ScrollLinearLayoutManager for the
 * direction toward a target position.
 */
package com.quasator.thumbnailmaker.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

class LinearSpeedSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    final ScrollLinearLayoutManager layoutManager;

    LinearSpeedSmoothScroller(ScrollLinearLayoutManager scrollLinearLayoutManager, Context context) {
        super(context);
        this.layoutManager = scrollLinearLayoutManager;
    }

    // Time in milliseconds to scroll one pixel.
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 480 dpi this is 100 / 480, about 0.21 ms per pixel, so a 1000 px scroll takes about
        // 208 ms. Denser screens spend less time per pixel.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        return this.layoutManager.computeScrollVectorForPosition(i);
    }
}
