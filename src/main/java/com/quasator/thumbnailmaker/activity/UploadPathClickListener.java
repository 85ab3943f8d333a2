/*
 * Click listener tied to one path string when it is built. A click passes that path and the
 * clicked view to the activity's onPathClick.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

public final class UploadPathClickListener implements View.OnClickListener {
    private final UploadActivity activity;
    private final String path;

    public UploadPathClickListener(UploadActivity uploadActivity, String path) {
        this.activity = uploadActivity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onPathClick(this.path, view);
    }
}
