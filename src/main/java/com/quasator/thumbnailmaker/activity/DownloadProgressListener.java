/*
 * Routes download events to BaseOpenCvActivity. Progress goes to the UI thread through an
 * ItemSelectTask built with this listener and the value, while success and failure go to
 * showLoadSuccess and showLoadFailure.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.util.FileUtil;

/**
 * Callback for native library download progress.
 */
class DownloadProgressListener implements FileUtil.DownloadCallback {

    final BaseOpenCvActivity activity;

    DownloadProgressListener(BaseOpenCvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        // After a cancel, progress values are dropped so the dialog is not updated.
        if (activity.cancelled) {
            return;
        }
        activity.runOnUiThread(new ItemSelectTask(this, progress));
    }

    public void forwardProgress(int p) {
        activity.loadingDialog2.setProgress(p);
    }

    @Override
    public void onSuccess() {
        activity.showLoadSuccess();
    }

    @Override
    public void onFailure() {
        // A finishing or destroyed activity gets no failure handling.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.showLoadFailure();
    }
}
