/*
 * Click listener for the back control on the YouTube account tutorial screen. After Butter Knife's
 * debouncing base class filters out rapid repeat clicks, it calls the activity's clickBack.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YTAccountBackListener extends DebouncingOnClickListener {
    final YTAccountTutorialActivity_ViewBinding binding;
    final YTAccountTutorialActivity activity;
    YTAccountBackListener(
        YTAccountTutorialActivity_ViewBinding binding,
        YTAccountTutorialActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickBack();
    }
}
