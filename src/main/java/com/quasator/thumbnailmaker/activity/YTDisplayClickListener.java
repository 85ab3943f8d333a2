/*
 * Calls YTAccountTutorialActivity.clickDisplay from doClick, which runs only for clicks that
 * ButterKnife's DebouncingOnClickListener lets through. Clicks that come too soon after the
 * previous one are dropped.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for {@link YTAccountTutorialActivity}.
 */
class YTDisplayClickListener extends DebouncingOnClickListener {
    final YTAccountTutorialActivity_ViewBinding binding;
    final YTAccountTutorialActivity activity;

    YTDisplayClickListener(YTAccountTutorialActivity_ViewBinding binding, YTAccountTutorialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickDisplay();
    }
}
