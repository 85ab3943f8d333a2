/*
 * Click listener for the terms-of-use control on the pro screen. After Butter Knife's debouncing
 * base class filters out rapid repeat clicks, it calls the activity's clickTermsOfUse.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProTermsOfUseListener extends DebouncingOnClickListener {
    final ProActivity_ViewBinding binding;
    final ProActivity activity;

    ProTermsOfUseListener(
        ProActivity_ViewBinding binding,
        ProActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickTermsOfUse();
    }
}
