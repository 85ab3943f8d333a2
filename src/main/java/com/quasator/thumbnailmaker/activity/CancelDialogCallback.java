/*
 * Relays the upload dialog's two actions to UploadActivity. onCancel only raises the activity's
 * cancelRequested flag, and onCancelUpload calls cancelUpload.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.dialog.UploadingDialog;

/**
 * Callback for upload progress dialog actions.
 */
class CancelDialogCallback implements UploadingDialog.UploadingListener {

    final UploadActivity activity;

    CancelDialogCallback(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.cancelRequested = true;
    }

    @Override
    public void onCancelUpload() {
        activity.cancelUpload();
    }
}
