/*
 * Turns value-bar progress (0 to 100) into the slider's HSV brightness, rebuilds the colour int
 * from all three HSV parts, and notifies the optional listener before refreshColor redraws.
 */
package com.quasator.thumbnailmaker.view;

import android.graphics.Color;

class ColorSeekBarValueListener implements ColorSeekBar.ProgressListener {
  final ValueSlider slider;

  final ValueSlider.ValueChangeListener listener;

  ColorSeekBarValueListener(ValueSlider slider, ValueSlider.ValueChangeListener listener) {
    this.slider = slider;
    this.listener = listener;
  }

  @Override
  public void onProgressChanged(float f) {
    // Progress 80 becomes value 0.8; hue and saturation in hsv stay as they are.
    this.slider.hsv[2] = f / 100.0f;
    this.slider.color = Color.HSVToColor(this.slider.hsv);
    // The false flag comes from this bar; a null listener is allowed and only skips the
    // notification.
    if (this.listener != null) {
      this.listener.onValueChanged(this.slider.color, false);
    }
    this.slider.refreshColor();
  }

  @Override
  public void onProgressUpdate(float f) {
  }
}
