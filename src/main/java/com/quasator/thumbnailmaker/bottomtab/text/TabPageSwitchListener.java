/*
 * Relays page switches in the text editor's indicator pager to the matching BottomTabPage entries
 * in the fragment's tabs array. Each page is handed the pager fragment at its own position, and
 * the page being left is notified before the newly selected one.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import com.quasator.thumbnailmaker.bottomtab.BaseFragment;

class TabPageSwitchListener implements com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener {
    final TextEditorFragment fragment;

    TabPageSwitchListener(TextEditorFragment bottomTextEditorFragment) {
        this.fragment = bottomTextEditorFragment;
    }

    @Override
    public void onIndicatorPageChange(int leavedPosition, int selectedPosition) {
        // The casts assume the pager adapter is a FragmentListPageAdapter and that its fragments
        // are BaseFragments; otherwise a ClassCastException is thrown.
        com.shizhefei.view.indicator.FragmentListPageAdapter pagerAdapter = (com.shizhefei.view.indicator.FragmentListPageAdapter) fragment.indicatorController.getAdapter().getPagerAdapter();
        BaseFragment leavedFragment = (BaseFragment)pagerAdapter.getExitFragment(leavedPosition);
        BaseFragment selectedFragment = (BaseFragment)pagerAdapter.getExitFragment(selectedPosition);
        // Both positions index straight into tabs, so they must lie within its bounds.
        BottomTabPage leavedPage = fragment.tabs[leavedPosition];
        BottomTabPage selectedPage = fragment.tabs[selectedPosition];
        leavedPage.onPageLeaved(leavedFragment, leavedPosition);
        selectedPage.onPageShowed(selectedFragment, selectedPosition);
    }
}
