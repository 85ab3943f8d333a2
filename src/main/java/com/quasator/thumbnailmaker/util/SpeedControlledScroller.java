/*
 * Smooth scroller for RecyclerView that takes its speed from the owning layout manager's
 * millisPerDp value. It asks that same layout manager for the scroll direction towards a target
 * position.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SpeedControlledScroller extends LinearSmoothScroller {
    final ScrollSpeedLinearLayoutManger layoutManager;

    SpeedControlledScroller(ScrollSpeedLinearLayoutManger layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    /**
     * Converts the per-dp value into a per-pixel value: with millisPerDp 25 on a density-2 screen,
     * each pixel takes 12.5 ms.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel; larger values scroll more slowly.
        return layoutManager.millisPerDp / displayMetrics.density;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
