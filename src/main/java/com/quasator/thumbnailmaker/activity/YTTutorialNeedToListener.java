/*
 * Click listener for the YouTube tutorial screen. After Butter Knife's debouncing base class
 * filters out rapid repeat clicks, each accepted click calls the activity's clickNeedTo.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YTTutorialNeedToListener extends DebouncingOnClickListener {
    final YTTutorialActivity_ViewBinding binding;
    final YTTutorialActivity activity;
    YTTutorialNeedToListener(
        YTTutorialActivity_ViewBinding binding,
        YTTutorialActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickNeedTo();
    }
}
