package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.data.SensitiveWordManager;
import com.quasator.thumbnailmaker.dialog.EditNameDialog;
import com.quasator.thumbnailmaker.util.ToastUtils;

/**
 * Listener for EditNameDialog actions.
 */
class UploadNameDialogListener implements EditNameDialog.EditNameListener {

    /**
     * Its userName and nameDialog fields are written and used directly, so nameDialog must exist
     * before any callback fires.
     */
    final UploadActivity activity;

    UploadNameDialogListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String text) {
        // A name with a sensitive word is refused and the dialog stays open; any other name is
        // sent to the server and the upload goes on.
        if (SensitiveWordManager.getInstance().containsSensitiveWord(text)) {
            ToastUtils.showShortToast(activity.getString(R.string.upload_sensitive_name));
        } else {
            activity.userName = text;
            activity.updateUserName(text);
            activity.nameDialog.dismiss();
            activity.startUpload();
        }
    }

    @Override
    public void onCancel() {
        // Cancelling reopens the name dialog instead of leaving the flow.
        activity.showNameDialog();
    }
}
