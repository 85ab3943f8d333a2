/*
 * Handles the retry-or-exit dialog opened by BaseOpenCvActivity.showExitDialog after a download
 * failure.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.dialog.ClickActionHandler;
import com.quasator.thumbnailmaker.util.FileUtil;

/**
 * Callback for exit confirmation dialog actions.
 */
class ExitConfirmCallback implements ClickActionHandler.ExitConfirmListener {

    final BaseOpenCvActivity activity;

    ExitConfirmCallback(BaseOpenCvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        EventLogger.logDownloadCutoutRetryBase();
        EventLogger.logDownloadCutoutRetry();
        // Retrying repeats the whole download with the saved path, including a new progress
        // dialog.
        activity.startDownload(activity.pendingPath);
    }

    @Override
    public void onExitConfirmed() {
        // The flag is set before the download is cancelled, so any callbacks that arrive later
        // return early.
        activity.cancelled = true;
        FileUtil.downloadTask.cancel();
        activity.finish();
    }
}
