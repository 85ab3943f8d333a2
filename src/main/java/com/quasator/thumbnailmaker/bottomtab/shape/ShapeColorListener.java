package com.quasator.thumbnailmaker.bottomtab.shape;

import com.quasator.thumbnailmaker.data.ColorManager;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.view.ValueSlider;

/**
 * A colour from the custom colour panel goes to the part of the selected shape that opened it.
 */
class ShapeColorListener implements ValueSlider.ValueChangeListener {
    final ShapeFragment fragment;

    ShapeColorListener(ShapeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int color, boolean fromUser) {
        ImageText layer = fragment.getCurrentLayer();
        if (layer == null || !layer.isShape) return;
        ColorManager.getInstance().setShapeColor(layer.imageView.getShapeBean(), fragment.colorMode, color);
        layer.imageView.invalidate();
        if (fromUser) fragment.showColorPanel(false, fragment.colorMode);
    }
}
