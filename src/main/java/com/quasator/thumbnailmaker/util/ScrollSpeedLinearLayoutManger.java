/*
 * Replaces the layout manager's smooth scroll with a SpeedControlledScroller built from this
 * manager and the context saved at construction, aimed at the requested position.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolls take millisPerDp milliseconds per dp.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    float millisPerDp = 0.3f;
    private final Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call, since each one carries its own target; the state
        // argument is not used.
        SpeedControlledScroller scroller = new SpeedControlledScroller(this, context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
