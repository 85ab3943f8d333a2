/*
 * Writes the seek bar's value into the current layer's shadow as its radius, then redraws that
 * layer.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.widget.SeekBar;

import com.quasator.thumbnailmaker.bean.UploadBean;

/**
 * The shadow's blur radius; the offset grows with it.
 */
class ShadowRadiusListener implements SeekBar.OnSeekBarChangeListener {
    final ShadowFragment fragment;

    ShadowRadiusListener(ShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are written; values set in code and a missing current layer leave the
        // shadow unchanged.
        if (!fromUser || fragment.getCurrentLayer() == null) return;
        UploadBean.ShapeBean shapeBean = fragment.getCurrentLayer().imageView.getShapeBean();
        shapeBean.getShadow().setRadius(progress);
        // The view draws from its shape bean, so invalidate shows the new radius.
        fragment.getCurrentLayer().imageView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
