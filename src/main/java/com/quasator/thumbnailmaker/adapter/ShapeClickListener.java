/*
 * Click handler for one shape item: passes the position, the ShapeImageBean captured at
 * construction and the clicked view, in that order, to ShapeAdapter.onShapeClick.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ShapeImageBean;

public final class ShapeClickListener implements View.OnClickListener {
    private final ShapeAdapter adapter;
    private final int position;
    private final ShapeImageBean shape;

    public ShapeClickListener(ShapeAdapter adapter, int position, ShapeImageBean shape) {
        this.adapter = adapter;
        this.position = position;
        this.shape = shape;
    }

    @Override
    public final void onClick(View view) {
        adapter.onShapeClick(position, shape, view);
    }
}
