/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener filters rapid repeat clicks,
 * and each click that gets through calls the activity's clickCommunity.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    CommunityClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickCommunity();
    }
}
