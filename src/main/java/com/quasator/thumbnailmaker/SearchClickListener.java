/*
 * Click handler that calls the activity's clickSearch; the ButterKnife debouncing base class
 * discards taps that come too fast after the previous one.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    SearchClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickSearch();
    }
}
