/*
 * Turns the angle reported by a MySeekBar into a unit offset for the current layer's shadow, then
 * redraws the layer.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.view.MySeekBar;

/**
 * The shadow's direction in degrees: 0 puts it to the left, 90 below (as AngleUtils.angleOf
 * reads it back).
 */
class ShadowOffsetListener implements MySeekBar.MySeekBarListener {
    final ShadowFragment fragment;

    ShadowOffsetListener(ShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(float angle) {
        // There is no fromUser flag here, so every angle change is written while a layer is
        // selected.
        if (fragment.getCurrentLayer() == null) return;
        UploadBean.ShapeBean.ShadowBean shadow = fragment.getCurrentLayer().imageView.getShapeBean().getShadow();
        // Uses x = -cos and y = sin of the angle in radians, so the offset always has length 1:
        // 180 gives (1, 0) and 45 gives about (-0.707, 0.707).
        shadow.setOffsetX(-Math.cos(angle * Math.PI / 180));
        shadow.setOffsetY(Math.sin(angle * Math.PI / 180));
        fragment.getCurrentLayer().imageView.invalidate();
    }

    @Override
    public void onProgressFinished(float angle) {
    }
}
