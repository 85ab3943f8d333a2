/*
 * Click listener for the close control on the search screen. After Butter Knife's debouncing base
 * class filters out rapid repeat clicks, it calls the activity's clickClose.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCloseListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchCloseListener(
        SearchActivity_ViewBinding binding,
        SearchActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickClose();
    }
}
