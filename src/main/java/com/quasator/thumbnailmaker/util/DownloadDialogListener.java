/*
 * Drives a DownloadingDialog from FileDownloader events: progress updates the dialog's percentage
 * text, and completion or error dismisses the dialog and then reports true or false to the ad
 * ResultCallback. Dialog changes are posted to the UI thread and are skipped once the activity is
 * finishing or destroyed, but the result callback fires either way.
 */
package com.quasator.thumbnailmaker.util;

import android.app.Activity;

import com.prilaren.ad.download.ResultCallback;
import com.quasator.thumbnailmaker.dialog.DownloadingDialog;

final class DownloadDialogListener extends com.liulishuo.filedownloader.FileDownloadListener {

    final Activity activity;

    final DownloadingDialog dialog;

    final ResultCallback adCallback;

    DownloadDialogListener(Activity activity, DownloadingDialog dialog, ResultCallback adCallback) {
        this.activity = activity;
        this.dialog = dialog;
        this.adCallback = adCallback;
    }

    @Override
    protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask task) {}

    @Override
    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    protected void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag, boolean fromMultiplexSame, int currentOffset, int totalLength) {

    }

    @Override
    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
        // The dialog is touched only while the activity is alive, so a download that ends after
        // the screen has closed only reaches the callback.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(dialog::dismiss);
        }
        adCallback.onResult(false);
    }

    @Override
    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(dialog::dismiss);
        }
        adCallback.onResult(true);
    }

    @Override
    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Progress is shown as a bare number string, so 300 of 1200 bytes sets "25". The long
            // cast keeps the multiplication from overflowing int.
            activity.runOnUiThread(() -> dialog.setProgress(String.valueOf((long) soFarBytes * 100 / totalBytes)));
        }
    }

    @Override
    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {


    }

}
