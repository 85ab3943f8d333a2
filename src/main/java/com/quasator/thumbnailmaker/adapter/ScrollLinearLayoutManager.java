package com.quasator.thumbnailmaker.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal LinearLayoutManager that the pro page's strip scrolls by offset, and whose smooth
 * scrolls run at LinearSpeedSmoothScroller's speed.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    private final Context context;

    public ScrollLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
        this.context = context;
    }

    public void scrollTo(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSpeedSmoothScroller scroller = new LinearSpeedSmoothScroller(this, context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
