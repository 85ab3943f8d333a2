/*
 * Writes the seek bar's value into the current layer's stroke as its blur, then redraws the layer.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.widget.SeekBar;

import com.quasator.thumbnailmaker.bean.UploadBean;

/**
 * The stroke's blur.
 */
class StrokeBlurListener implements SeekBar.OnSeekBarChangeListener {
    final StrokeFragment fragment;

    StrokeBlurListener(StrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are written; values set in code and a missing current layer leave the
        // stroke unchanged.
        if (!fromUser || fragment.getCurrentLayer() == null) return;
        UploadBean.ShapeBean shapeBean = fragment.getCurrentLayer().imageView.getShapeBean();
        shapeBean.getStroke().setBlur(progress);
        // The view draws from its shape bean, so invalidate shows the new blur.
        fragment.getCurrentLayer().imageView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
