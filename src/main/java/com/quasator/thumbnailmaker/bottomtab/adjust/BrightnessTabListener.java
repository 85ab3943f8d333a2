package com.quasator.thumbnailmaker.bottomtab.adjust;

import android.view.View;

/**
 * View.OnClickListener that forwards clicks on the brightness tab
 * to BrightnessContrastFragment#selectBrightnessTab.
 */
public final class BrightnessTabListener implements View.OnClickListener {
  private final BrightnessContrastFragment fragment;

  /**
   * The clicked view itself is passed on and becomes the tab the fragment marks as selected.
   */
  public BrightnessTabListener(BrightnessContrastFragment f) { this.fragment = f; }

  @Override
  public final void onClick(View v) { fragment.selectBrightnessTab(v); }
}
