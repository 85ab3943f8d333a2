/*
 * Back-button handler for PolicyActivity. ButterKnife's DebouncingOnClickListener drops rapid
 * repeat clicks before doClick, which then calls clickBack on the activity.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyBackClickListener extends DebouncingOnClickListener {
    final PolicyActivity_ViewBinding binding;
    final PolicyActivity activity;

    PolicyBackClickListener(PolicyActivity_ViewBinding binding, PolicyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickBack();
    }
}
