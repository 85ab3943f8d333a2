/*
 * Back-button handler for ProActivity. ButterKnife's debouncing base class drops rapid repeat
 * clicks, then doClick calls clickBack.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProBackClickListener extends DebouncingOnClickListener {
    final ProActivity_ViewBinding binding;
    final ProActivity activity;

    ProBackClickListener(ProActivity_ViewBinding binding, ProActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickBack();
    }
}
