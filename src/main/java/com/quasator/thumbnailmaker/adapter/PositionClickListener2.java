/*
 * The position is final, so an item that moves needs a new instance to report its new position;
 * the clicked view is passed along unchanged.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

/**
 * Passes the position fixed at creation to FeaturedResultAdapter.onTagExampleClick.
 */
public final class PositionClickListener2 implements View.OnClickListener {
    private final FeaturedResultAdapter adapter;
    private final int position;

    public PositionClickListener2(FeaturedResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onTagExampleClick(position, view);
    }
}
