/*
 * Turns a drag on the hue bar into a colour: the hue in the slider's shared hsv array changes
 * while saturation and value stay. The colour is then rebuilt and sent as not from the user, and
 * the other bars are re-graded.
 */
package com.quasator.thumbnailmaker.view;

import android.graphics.Color;

class ColorSeekBarHueListener implements ColorSeekBar.ProgressListener {
  final ValueSlider slider;
  final ValueSlider.ValueChangeListener listener;

  ColorSeekBarHueListener(ValueSlider slider, ValueSlider.ValueChangeListener listener) {
    this.slider = slider;
    this.listener = listener;
  }

  @Override
  public void onProgressChanged(float f) {
    // Progress 0..100 maps to the hue 0..360.
    this.slider.hsv[0] = f * 3.6f;
    this.slider.color = Color.HSVToColor(this.slider.hsv);
    if (this.listener != null) {
      this.listener.onValueChanged(this.slider.color, false);
    }
    this.slider.refreshColor();
  }

  @Override
  public void onProgressUpdate(float f) {
  }
}
