/*
 * Upload-button handler for UploadActivity. ButterKnife's debouncing base class drops rapid repeat
 * taps, then doClick calls clickUpload.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadUploadClickListener extends DebouncingOnClickListener {
    final UploadActivity_ViewBinding binding;
    final UploadActivity activity;

    UploadUploadClickListener(UploadActivity_ViewBinding binding, UploadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.clickUpload();
    }
}
