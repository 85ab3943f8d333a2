/*
 * Forwards a tap on a layer row to LayerAdapter.onItemClick with the row position captured when it
 * was bound.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class LayerClickListener implements View.OnClickListener {
    private final LayerAdapter adapter;
    private final int position;

    public LayerClickListener(LayerAdapter layerAdapter, int i) {
        this.adapter = layerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.position, view);
    }
}
