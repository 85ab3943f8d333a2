/*
 * Confirmation dialog listener whose negative choice submits the upload, but only when
 * UploadActivity already holds a userName.
 */
package com.quasator.thumbnailmaker.activity;

import android.text.TextUtils;

import com.quasator.thumbnailmaker.dialog.TipDialog;

/**
 * Listener for upload confirmation dialog choices.
 */
class UploadConfirmCallback implements TipDialog.TipDialogListener {

    final UploadActivity activity;

    UploadConfirmCallback(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {
        // TextUtils.isEmpty treats both null and an empty string as missing, so either one skips
        // the submit.
        if (!TextUtils.isEmpty(activity.userName)) {
            activity.submitUpload();
        }
    }
}
