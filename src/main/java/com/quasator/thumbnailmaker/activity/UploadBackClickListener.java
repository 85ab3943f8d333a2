/*
 * Back-button handler for UploadActivity. ButterKnife's debouncing base class drops quick repeat
 * clicks, then doClick calls clickBack.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadBackClickListener extends DebouncingOnClickListener {
    final UploadActivity_ViewBinding binding;
    final UploadActivity activity;

    UploadBackClickListener(UploadActivity_ViewBinding binding, UploadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickBack();
    }
}
