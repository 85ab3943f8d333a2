/*
 * Debounced click handler that calls PolicyActivity.clickPermissions. ButterKnife's base class
 * drops quick repeat clicks before doClick runs.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyPermissionsClickListener extends DebouncingOnClickListener {
    final PolicyActivity_ViewBinding binding;
    final PolicyActivity activity;

    PolicyPermissionsClickListener(PolicyActivity_ViewBinding binding, PolicyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickPermissions();
    }
}
