/*
 * Forwards a tap on a filter menu entry to FilterMenuAdapter.onMenuClick with the position
 * captured when the entry was bound.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    private final FilterMenuAdapter adapter;
    private final int position;

    public PositionClickListener(FilterMenuAdapter filterMenuAdapter, int i) {
        this.adapter = filterMenuAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onMenuClick(this.position, view);
    }
}
