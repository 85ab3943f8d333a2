/*
 * Lets the user reorder layer rows by long-pressing and dragging them. ItemTouchHelper calls
 * onMove for each step of a drag, and onMove hands the start and target adapter positions to
 * LayerAdapter.moveLayer, which reorders the real views.
 */
package com.quasator.thumbnailmaker.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class DragMoveCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    private LayerAdapter adapter;

    public DragMoveCallback(LayerAdapter layerAdapter) {
        this.adapter = layerAdapter;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        this.adapter.moveLayer(viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged row at its new position.
        return true;
    }

    // Sideways drag only (12 is LEFT | RIGHT), no swipe.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(12, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
