/*
 * Click listener that passes every clicked view to the upload activity's onViewClick, so one
 * activity method handles all views it is attached to.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

public final class UploadClickListener implements View.OnClickListener {
    private final UploadActivity activity;

    public UploadClickListener(UploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
