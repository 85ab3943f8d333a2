/*
 * Debounced click handler for ProActivity's time-limited offer. After ButterKnife's base class
 * filters repeat clicks, doClick calls clickTimeLimitPro.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProTimeLimitClickListener extends DebouncingOnClickListener {
    final ProActivity_ViewBinding binding;
    final ProActivity activity;

    ProTimeLimitClickListener(ProActivity_ViewBinding binding, ProActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickTimeLimitPro();
    }
}
