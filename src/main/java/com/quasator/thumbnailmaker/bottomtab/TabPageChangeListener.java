/*
 * Forwards indicator page changes, previous position then new one, to
 * BottomFragment.onPageChanged, which notifies both pages' tab types.
 */
package com.quasator.thumbnailmaker.bottomtab;

public final class TabPageChangeListener implements com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener {
    private final BottomFragment owner;

    public TabPageChangeListener(BottomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndicatorPageChange(int i, int i1) {
        owner.onPageChanged(i, i1);
    }
}
