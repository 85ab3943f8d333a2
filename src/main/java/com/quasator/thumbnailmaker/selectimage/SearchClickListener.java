/*
 * Each accepted click on the bound view calls the target activity's clickSearch().
 * DebouncingOnClickListener ignores further clicks that arrive too quickly after it.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final BgSelectActivity_ViewBinding binding;
    final BgSelectActivity activity;

    SearchClickListener(BgSelectActivity_ViewBinding concreteBinding, BgSelectActivity target) {
        binding = concreteBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.clickSearch();
    }
}
