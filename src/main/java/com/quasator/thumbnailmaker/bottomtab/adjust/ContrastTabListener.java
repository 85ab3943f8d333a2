package com.quasator.thumbnailmaker.bottomtab.adjust;

import android.view.View;

/**
 * View.OnClickListener that forwards clicks on the contrast tab
 * to BrightnessContrastFragment#selectContrastTab.
 */
public final class ContrastTabListener implements View.OnClickListener {
  private final BrightnessContrastFragment fragment;

  /**
   * The clicked view itself is passed on and becomes the tab the fragment marks as selected.
   */
  public ContrastTabListener(BrightnessContrastFragment f) { this.fragment = f; }

  @Override
  public final void onClick(View v) { fragment.selectContrastTab(v); }
}
