/*
 * Debounced click handler that calls PolicyActivity.clickPrivacy. ButterKnife's base class ignores
 * clicks that follow too closely before doClick runs.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyPrivacyClickListener extends DebouncingOnClickListener {
    final PolicyActivity_ViewBinding binding;
    final PolicyActivity activity;

    PolicyPrivacyClickListener(PolicyActivity_ViewBinding binding, PolicyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickPrivacy();
    }
}
