/*
 * Click listener for the back control on the YouTube tutorial screen. After Butter Knife's
 * debouncing base class filters out rapid repeat clicks, it calls the activity's clickBack.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YTTutorialBackListener extends DebouncingOnClickListener {
    final YTTutorialActivity_ViewBinding binding;
    final YTTutorialActivity activity;
    YTTutorialBackListener(
        YTTutorialActivity_ViewBinding binding,
        YTTutorialActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickBack();
    }
}
