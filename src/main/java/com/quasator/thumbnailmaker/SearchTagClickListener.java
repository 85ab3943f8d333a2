/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener filters rapid repeat clicks,
 * and each click that passes calls the activity's clickSearchTag.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchTagClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    SearchTagClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickSearchTag();
    }
}
