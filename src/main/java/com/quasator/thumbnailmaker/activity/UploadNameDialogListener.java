/*
 * Handles the name dialog's outcome for UploadActivity by checking the entered text with
 * SensitiveWordManager. Cancelling the dialog shows it again.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.data.SensitiveWordManager;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.dialog.EditNameDialog;

/**
 * Listener for EditNameDialog actions.
 */
class UploadNameDialogListener implements EditNameDialog.EditNameListener {

    final UploadActivity activity;

    UploadNameDialogListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String text) {
        // When the check returns true, the text is stored as the activity's userName and the
        // upload starts. Otherwise the text is saved to UserSettings and shown on the activity,
        // and the dialog is closed and shown again.
        if (SensitiveWordManager.getInstance().containsSensitiveWord(text)) {
            activity.userName = text;
            activity.nameDialog.dismiss();
            activity.startUpload();
        } else {
            UserSettings.getInstance().setUserName(text);
            activity.updateUserName(text);
            activity.nameDialog.dismiss();
            activity.showNameDialog();
        }
    }

    @Override
    public void onCancel() {
        activity.showNameDialog();
    }
}
