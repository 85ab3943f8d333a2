/*
 * Click listener on the pro screen. After Butter Knife's debouncing base class drops repeat clicks
 * that come too close together, each accepted click calls the activity's selectAllOnetime.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProSelectAllOnetimeListener extends DebouncingOnClickListener {
    final ProActivity_ViewBinding binding;
    final ProActivity activity;

    ProSelectAllOnetimeListener(
        ProActivity_ViewBinding binding,
        ProActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectAllOnetime();
    }
}
