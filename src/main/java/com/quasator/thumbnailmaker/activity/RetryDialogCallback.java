/*
 * Tip dialog listener for UploadActivity whose positive choice calls exitUpload on the activity
 * captured at construction.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.dialog.TipDialog;

class RetryDialogCallback implements TipDialog.TipDialogListener {

    final UploadActivity activity;

    RetryDialogCallback(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.exitUpload();
    }

    @Override
    public void onNegative() {
    }
}
