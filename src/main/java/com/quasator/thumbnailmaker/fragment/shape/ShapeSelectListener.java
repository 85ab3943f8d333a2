/*
 * Forwards each shape picked in a ShapeAdapter list to ShapeFragment.selectShape, holding no state
 * of its own between picks.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import com.quasator.thumbnailmaker.adapter.ShapeAdapter;
import com.quasator.thumbnailmaker.bean.ShapeImageBean;

class ShapeSelectListener implements ShapeAdapter.OnShapeSelectListener {
    final ShapeFragment fragment;

    ShapeSelectListener(ShapeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShapeSelected(ShapeImageBean shape) {
        fragment.selectShape(shape);
    }
}
