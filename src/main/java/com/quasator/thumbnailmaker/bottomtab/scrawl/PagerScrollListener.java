package com.quasator.thumbnailmaker.bottomtab.scrawl;

import com.quasator.thumbnailmaker.bottomtab.UnscrollableViewPager;

/**
 * Installed on the scrawl pager, so its pages change only through the indicator or selectTab.
 */
class PagerScrollListener implements UnscrollableViewPager.ScrollBlocker {
    final ScrawlFragment fragment;

    PagerScrollListener(ScrawlFragment fragment) {
        this.fragment = fragment;
    }

    // Swiping between pages is always blocked; pages change through the indicator.
    @Override
    public boolean isScrollLocked() {
        return true;
    }
}
