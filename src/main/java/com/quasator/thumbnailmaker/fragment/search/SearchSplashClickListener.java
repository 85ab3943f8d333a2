/*
 * Debounced click listener that ignores the clicked view and forwards each accepted click to
 * CommunityFragment.clickSearchSplash.
 */
package com.quasator.thumbnailmaker.fragment.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchSplashClickListener extends DebouncingOnClickListener {
    final CommunityFragment_ViewBinding binding;
    final CommunityFragment fragment;

    SearchSplashClickListener(CommunityFragment_ViewBinding binds, CommunityFragment frag) {
        binding = binds;
        fragment = frag;
    }

    /**
     * DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
     */
    @Override
    public void doClick(View view) {
        fragment.clickSearchSplash();
    }
}
