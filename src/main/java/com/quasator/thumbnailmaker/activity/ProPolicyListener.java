/*
 * Click listener for the policy control on the pro screen. Once Butter Knife's debouncing base
 * class lets a click through, it calls the activity's clickPolicy.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProPolicyListener extends DebouncingOnClickListener {
    final ProActivity_ViewBinding binding;
    final ProActivity activity;

    ProPolicyListener(
        ProActivity_ViewBinding binding,
        ProActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPolicy();
    }
}
