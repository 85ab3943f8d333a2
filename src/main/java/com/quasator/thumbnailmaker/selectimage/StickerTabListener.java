package com.quasator.thumbnailmaker.selectimage;

import com.quasator.thumbnailmaker.common.EventLogger;

class StickerTabListener implements com.shizhefei.view.indicator.k.e_2 {
    final StickerSelectActivity activity;

    StickerTabListener(StickerSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int currentItem, int tabIndex) {
        // Tabs 0 and 1 are logged separately. Every other index shares one event.
        if (tabIndex == 0) {
            EventLogger.logFirstTabSelected();
        }
        else if (tabIndex == 1) {
            EventLogger.logSecondTabSelected();
        }
        else {
            EventLogger.logOtherTabSelected();
        }
        // The current item is updated before the tab, and the generic tab event is logged last for
        // every index.
        activity.updateCurrentItem(currentItem);
        activity.updateTab(tabIndex);
        EventLogger.logTabSelected(tabIndex);
    }
}
