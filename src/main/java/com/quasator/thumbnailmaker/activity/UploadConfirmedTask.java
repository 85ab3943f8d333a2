/*
 * Stateless confirm-dialog listener kept as one shared instance. Confirming calls UploadActivity's
 * static postProviso, and the listener holds no activity reference.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.dialog.ConfirmDialog;

public final class UploadConfirmedTask implements ConfirmDialog.ActionListener {
    public static final UploadConfirmedTask INSTANCE = new UploadConfirmedTask();

    private UploadConfirmedTask() {
    }

    @Override
    public final void onConfirmed() {
        UploadActivity.postProviso();
    }
}
