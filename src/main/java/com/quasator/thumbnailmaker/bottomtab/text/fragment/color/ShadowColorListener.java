/*
 * Forwards each color picked in the shadow palette to ShadowFragment.applyShadowColor, which
 * writes it into the selected text's bean and refreshes it.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import com.quasator.thumbnailmaker.adapter.TextColorAdapter;

public final class ShadowColorListener implements TextColorAdapter.OnColorSelectedListener {

  private final ShadowFragment f;

  public ShadowColorListener(ShadowFragment f) {
    
      this.f = f;
    
  }

  @Override
  public final void onColorSelected(Integer color) {

     f.applyShadowColor( color);
    
  }
}
