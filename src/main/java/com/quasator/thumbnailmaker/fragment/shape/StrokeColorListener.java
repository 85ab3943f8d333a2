/*
 * Forwards each color picked in a TextColorAdapter list to StrokeFragment.setStrokeColor, keeping
 * no state of its own.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import com.quasator.thumbnailmaker.adapter.TextColorAdapter;

class StrokeColorListener implements TextColorAdapter.OnColorSelectedListener {
    final StrokeFragment fragment;

    StrokeColorListener(StrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(Integer color) {
        fragment.setStrokeColor(color);
    }
}
