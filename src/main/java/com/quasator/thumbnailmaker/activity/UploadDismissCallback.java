/*
 * Listener for the upload-failed dialog. Choosing retry calls the static onUploadRetry with the
 * upload activity captured when the listener was built.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.dialog.UploadFailedDialog;

public final class UploadDismissCallback implements UploadFailedDialog.UploadFailedListener {
    private final UploadActivity activity;

    public UploadDismissCallback(UploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }
    @Override
    public final void onRetry() {
        UploadActivity.onUploadRetry(this.activity);
    }
}
