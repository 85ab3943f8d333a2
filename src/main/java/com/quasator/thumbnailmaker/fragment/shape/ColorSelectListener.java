/*
 * Forwards each color picked in a TextColorAdapter list to ColorFragment.applySolidColor, keeping
 * no state of its own.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import com.quasator.thumbnailmaker.adapter.TextColorAdapter;

class ColorSelectListener implements TextColorAdapter.OnColorSelectedListener {
    final ColorFragment fragment;

    ColorSelectListener(ColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(Integer color) {
        fragment.applySolidColor(color);
    }
}
