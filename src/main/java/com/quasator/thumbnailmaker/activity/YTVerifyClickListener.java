/*
 * Debounced click handler that calls YTAccountTutorialActivity.clickVerify. ButterKnife's base
 * class drops quick repeat clicks before doClick runs.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YTVerifyClickListener extends DebouncingOnClickListener {
    final YTAccountTutorialActivity_ViewBinding binding;
    final YTAccountTutorialActivity activity;

    YTVerifyClickListener(YTAccountTutorialActivity_ViewBinding binding, YTAccountTutorialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickVerify();
    }
}
