/*
 * Forwards a click, with the item position captured when the listener was made, to
 * MenuAdapter.onItemClick along with the clicked view.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;
    private final int position;

    public IndexClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClick(position, view);
    }
}
