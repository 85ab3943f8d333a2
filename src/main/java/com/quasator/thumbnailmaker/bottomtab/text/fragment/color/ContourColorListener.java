/*
 * Forwards each color picked in the contour palette to ContourFragment.applyContourColor, which
 * stores it in the selected text's bean.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import com.quasator.thumbnailmaker.adapter.TextColorAdapter;

public final class ContourColorListener implements TextColorAdapter.OnColorSelectedListener {

  private final ContourFragment f;

  public ContourColorListener(ContourFragment f) {
    
      this.f = f;
    
  }

  @Override
  public final void onColorSelected(Integer color) {

     f.applyContourColor( color);
    
  }
}
