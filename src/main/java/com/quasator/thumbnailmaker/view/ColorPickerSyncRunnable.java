/*
 * Copies the slider's HSV saturation and value back onto its two bars when run.
 */
package com.quasator.thumbnailmaker.view;

class ColorPickerSyncRunnable implements Runnable {
  final ValueSlider slider;

  ColorPickerSyncRunnable(ValueSlider slider) {
    this.slider = slider;
  }

  @Override
  public void run() {
    // HSV components run from 0 to 1, while the bars take 0 to 100, and the cast truncates: 0.456
    // becomes 45.
    this.slider.saturationBar.setProgerss((int) (this.slider.hsv[1] * 100.0f));
    this.slider.valueBar.setProgerss((int) (this.slider.hsv[2] * 100.0f));
  }
}
