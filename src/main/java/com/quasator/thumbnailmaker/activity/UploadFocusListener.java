/*
 * Focus listener that forwards both the view and whether it gained or lost focus to the upload
 * activity's onFocusChanged.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

public final class UploadFocusListener implements View.OnFocusChangeListener {
    private final UploadActivity activity;

    public UploadFocusListener(UploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.activity.onFocusChanged(view, hasFocus);
    }
}
