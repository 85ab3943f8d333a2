/*
 * Forwards each color picked in the background palette to BackgroundFragment.applyBackgroundColor,
 * which writes it into the selected text's bean and redraws the text.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import com.quasator.thumbnailmaker.adapter.TextColorAdapter;

public final class BackgroundColorListener implements TextColorAdapter.OnColorSelectedListener {

  private final BackgroundFragment f;

  public BackgroundColorListener(BackgroundFragment f) {
    
      this.f = f;
    
  }

  @Override
  public final void onColorSelected(Integer color) {

     f.applyBackgroundColor( color);
    
  }
}
