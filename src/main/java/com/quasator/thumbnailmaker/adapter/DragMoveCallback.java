package com.quasator.thumbnailmaker.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Connects drag gestures in the layer list to LayerAdapter.moveLayer.
 */
public class DragMoveCallback extends androidx.recyclerview.widget.x.a_2 {
    private LayerAdapter adapter;

    public DragMoveCallback(LayerAdapter layerAdapter) {
        this.adapter = layerAdapter;
    }

    @Override
    public void b(RecyclerView.w viewHolder, int i) {
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.w viewHolder, RecyclerView.w viewHolder2) {
        // Each step passes both holders' adapter positions to moveLayer, which reorders the
        // frame's children and rebuilds the layer list.
        this.adapter.moveLayer(viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
        return true;
    }

    // Vertical drag only, no swipe.
    @Override
    public int c(RecyclerView recyclerView, RecyclerView.w viewHolder) {
        return androidx.recyclerview.widget.x.a_2.d(12, 0);
    }

    @Override
    public boolean c() {
        return true;
    }
}
