/*
 * Each time a page is selected, walks every child of the edit layout's item container. When
 * BillingItem.ALL_FONTS is not available, it resets the stroke-text font of each ImageText child
 * whose isText flag is false. The scroll callbacks do nothing.
 */
package com.quasator.thumbnailmaker;

import androidx.viewpager.widget.ViewPager;

import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.top.ImageText;

class TextPageChangeListener implements ViewPager.OnPageChangeListener {
  final ThumbnailMakerActivity activity;

  TextPageChangeListener(ThumbnailMakerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int index) {}

  @Override
  public void onPageSelected(int index) {
    for (int i = 0; i < this.activity.getEditLayout().itemContainer.getChildCount(); i++) {
      // The cast requires every child of itemContainer to be an ImageText; any other child throws
      // ClassCastException.
      ImageText imageText = (ImageText)this.activity.getEditLayout().itemContainer.getChildAt(i);
      if (!imageText.isText && !BillingItem.ALL_FONTS.available())
        imageText.strokeText.resetFont();
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}
