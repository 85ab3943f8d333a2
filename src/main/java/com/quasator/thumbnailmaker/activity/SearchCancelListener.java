/*
 * Click listener for the cancel control on the search screen. After Butter Knife's debouncing base
 * class filters out rapid repeat clicks, it calls the activity's clickCancel.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchCancelListener(
        SearchActivity_ViewBinding binding,
        SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickCancel();
    }
}
