package com.quasator.thumbnailmaker.bottomtab.shape;

import com.quasator.thumbnailmaker.bean.UploadBean;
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
        UploadBean.ShapeBean shapeBean = layer.imageView.getShapeBean();
        if (fragment.colorMode == 1) {
            shapeBean.getStroke().setColor(color);
        } else if (fragment.colorMode == 2) {
            shapeBean.getShadow().setColor(color);
        } else {
            shapeBean.setColorImage("");
            shapeBean.setColor(color);
        }
        layer.imageView.invalidate();
        if (fromUser) fragment.showColorPanel(false, fragment.colorMode);
    }
}
