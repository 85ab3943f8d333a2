/*
 * Global layout listener that calls the upload activity's onLayoutChanged each time the view tree
 * reports a change in its global layout.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.ViewTreeObserver;

public final class UploadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final UploadActivity activity;

    public UploadLayoutListener(UploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.onLayoutChanged();
    }
}
