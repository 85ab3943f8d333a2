/*
 * Forwards a tap on a saved-color swatch to LruColorAdapter.onItemClick with the position captured
 * when the swatch was bound.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class LruColorClickListener implements View.OnClickListener {
    private final LruColorAdapter adapter;
    private final int position;

    public LruColorClickListener(LruColorAdapter lruColorAdapter, int i) {
        this.adapter = lruColorAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.position, view);
    }
}
