/*
 * Writes the seek bar's value into the current layer's shadow as its opacity, then redraws the
 * layer.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.widget.SeekBar;

import com.quasator.thumbnailmaker.bean.UploadBean;

/**
 * The shadow's alpha, 0..255.
 */
class ShadowOpacityListener implements SeekBar.OnSeekBarChangeListener {
    final ShadowFragment fragment;

    ShadowOpacityListener(ShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are written; values set in code and a missing current layer leave the
        // shadow unchanged.
        if (!fromUser || fragment.getCurrentLayer() == null) return;
        UploadBean.ShapeBean shapeBean = fragment.getCurrentLayer().imageView.getShapeBean();
        shapeBean.getShadow().setOpacity(progress);
        // The view draws from its shape bean, so invalidate shows the new shadow alpha.
        fragment.getCurrentLayer().imageView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
