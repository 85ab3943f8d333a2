/*
 * Debounced click handler for YTAccountTutorialActivity. Once ButterKnife's base class has
 * filtered repeat clicks, doClick calls clickCannotUnderstand on the activity captured at
 * construction.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YTCannotUnderstandClickListener extends DebouncingOnClickListener {
    final YTAccountTutorialActivity_ViewBinding binding;
    final YTAccountTutorialActivity activity;

    YTCannotUnderstandClickListener(YTAccountTutorialActivity_ViewBinding binding, YTAccountTutorialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickCannotUnderstand();
    }
}
