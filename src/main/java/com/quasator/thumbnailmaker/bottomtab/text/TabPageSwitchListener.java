package com.quasator.thumbnailmaker.bottomtab.text;

import com.quasator.thumbnailmaker.bottomtab.BaseFragment;

class TabPageSwitchListener implements com.shizhefei.view.indicator.k.e_2 {
    final TextEditorFragment fragment;

    TabPageSwitchListener(TextEditorFragment bottomTextEditorFragment) {
        this.fragment = bottomTextEditorFragment;
    }

    /**
     * Both positions index fragment.tabs directly and must be inside its bounds, or this throws
     * ArrayIndexOutOfBoundsException. The page being left is always notified before the newly
     * selected page.
     */
    @Override
    public void a(int leavedPosition, int selectedPosition) {
        com.shizhefei.view.indicator.e_2 pagerAdapter = (com.shizhefei.view.indicator.e_2) fragment.indicatorController.a().c();
        BaseFragment leavedFragment = (BaseFragment)pagerAdapter.b(leavedPosition);
        BaseFragment selectedFragment = (BaseFragment)pagerAdapter.b(selectedPosition);
        BottomTabPage leavedPage = fragment.tabs[leavedPosition];
        BottomTabPage selectedPage = fragment.tabs[selectedPosition];
        leavedPage.onPageLeaved(leavedFragment, leavedPosition);
        selectedPage.onPageShowed(selectedFragment, selectedPosition);
    }
}
