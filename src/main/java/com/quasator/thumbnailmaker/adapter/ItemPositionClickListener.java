/*
 * Forwards a click to FontAdapter.onFontClick, passing the position captured when the listener was
 * created and the view that was clicked.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class ItemPositionClickListener implements View.OnClickListener {
    private final FontAdapter adapter;
    private final int position;

    public ItemPositionClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onFontClick(position, view);
    }
}
