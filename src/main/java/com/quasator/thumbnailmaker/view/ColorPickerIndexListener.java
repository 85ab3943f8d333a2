/*
 * Connects colour picks in an LruColorAdapter to a ValueSlider by passing each selected colour int
 * to selectColor.
 */
package com.quasator.thumbnailmaker.view;

import com.quasator.thumbnailmaker.adapter.LruColorAdapter;

public final class ColorPickerIndexListener implements LruColorAdapter.LruColorSelectListener {
    private final ValueSlider slider;

    public ColorPickerIndexListener(ValueSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onColorSelected(int color) {
        slider.selectColor(color);
    }
}
