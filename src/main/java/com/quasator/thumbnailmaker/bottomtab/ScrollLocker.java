/*
 * Blocker for BottomFragment's pager that always reports locked, so swipes never change pages.
 */
package com.quasator.thumbnailmaker.bottomtab;

class ScrollLocker implements UnscrollableViewPager.ScrollBlocker {
    final BottomFragment owner;

    ScrollLocker(BottomFragment frag) {
        owner = frag;
    }

    @Override
    public boolean isScrollLocked() {
        return true;
    }
}
