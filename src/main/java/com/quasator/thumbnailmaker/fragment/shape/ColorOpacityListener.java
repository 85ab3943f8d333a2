/*
 * Writes the seek bar's value into the current layer's shape as its opacity, then redraws the
 * layer.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.widget.SeekBar;

import com.quasator.thumbnailmaker.bean.UploadBean;

/**
 * The shape's alpha, 0..255.
 */
class ColorOpacityListener implements SeekBar.OnSeekBarChangeListener {
    final ColorFragment fragment;

    ColorOpacityListener(ColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code, such as a setProgress call, are ignored, so only user drags write
        // to the shape. With no current layer nothing happens.
        if (!fromUser || fragment.getCurrentLayer() == null) return;
        UploadBean.ShapeBean shapeBean = fragment.getCurrentLayer().imageView.getShapeBean();
        shapeBean.setOpacity(progress);
        // The view draws from its shape bean, so invalidate is what makes the new alpha visible.
        fragment.getCurrentLayer().imageView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
