/*
 * On each tab change in the sticker picker, logs a tab-specific event, updates the activity's
 * current page and tab, then logs the tab index itself.
 */
package com.quasator.thumbnailmaker.selectimage;

import com.quasator.thumbnailmaker.common.EventLogger;

class StickerTabListener implements com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener {
    final StickerSelectActivity activity;

    StickerTabListener(StickerSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndicatorPageChange(int currentItem, int tabIndex) {
        // Tab 0 logs the photos tab and tab 1 the stickers tab. Any other index, including a
        // negative one, logs the background tab.
        if (tabIndex == 0) {
            EventLogger.logMagicPicAlbumPhotosTab();
        }
        else if (tabIndex == 1) {
            EventLogger.logMagicPicAlbumStickersTab();
        }
        else {
            EventLogger.logMagicPicAlbumBackgroundTab();
        }
        activity.updateCurrentItem(currentItem);
        activity.updateTab(tabIndex);
        EventLogger.logJuxtaposerAlbumTab(tabIndex);
    }
}
