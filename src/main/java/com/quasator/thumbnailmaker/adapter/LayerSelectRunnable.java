/*
 * When posted to a view, runs LayerAdapter.selectLayer for a stored position; moveLayer posts it
 * to select the moved layer 60 ms after a drag step.
 */
package com.quasator.thumbnailmaker.adapter;

public final class LayerSelectRunnable implements Runnable {
    private final LayerAdapter adapter;
    private final int position;

    public LayerSelectRunnable(LayerAdapter layerAdapter, int i) {
        this.adapter = layerAdapter;
        this.position = i;
    }

    @Override
    public final void run() {
        this.adapter.selectLayer(this.position);
    }
}
