/*
 * Click listener for the watch-video control on the YouTube account tutorial screen. After Butter
 * Knife's debouncing base class filters out rapid repeat clicks, it calls the activity's
 * clickWatchVideo.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YTAccountWatchVideoListener extends DebouncingOnClickListener {
    final YTAccountTutorialActivity_ViewBinding binding;
    final YTAccountTutorialActivity activity;
    YTAccountWatchVideoListener(
        YTAccountTutorialActivity_ViewBinding binding,
        YTAccountTutorialActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickWatchVideo();
    }
}
