/*
 * Downloads an OpenCV native library chosen for the device CPU and shows its progress in a dialog.
 * It then initializes OpenCV and hands control to the subclass through loadAdView. startDownload
 * begins the chain, DownloadProgressListener reports progress and outcome, and showLoadSuccess and
 * showLoadFailure post UI-thread tasks for the result. The package-private fields are shared with
 * DownloadProgressListener and ExitConfirmCallback. After a cancel or exit, the cancelled flag
 * stops later callbacks from touching the dialog, and a retry restarts the download from
 * pendingPath.
 */
package com.quasator.thumbnailmaker.activity;

import android.os.Bundle;

import org.opencv.android.OpenCVLoader;

import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.ResourceDownloadActivity;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.dialog.ClickActionHandler;
import com.quasator.thumbnailmaker.dialog.ProgressDialog;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ShellUtils;
import com.quasator.thumbnailmaker.util.ToastUtils;

public abstract class BaseOpenCvActivity extends ResourceDownloadActivity {

    /**
     * A new dialog replaces this on every startDownload call, so a retry gets a fresh one.
     */
    ProgressDialog loadingDialog2;
    /**
     * Kept so a retry can restart the download with the same path.
     */
    String pendingPath;
    /**
     * Set true by a cancel or exit and never cleared here, so progress updates and these
     * completion steps return early once it is set.
     */
    boolean cancelled;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void startDownload(String filePath) {
        pendingPath = filePath;
        loadingDialog2 = new ProgressDialog(this, filePath, new ProjectHostToggleListener(this));
        EventLogger.logLoadingShow();
        loadingDialog2.show();
        String libUrl = AppConfig.getInstance().getOpenCv32Path();
        // Only the exact string arm64-v8a selects the 64-bit library; any other result falls back
        // to the 32-bit path.
        String abi = ShellUtils.execCommand("getprop ro.product.cpu.abi");
        if (abi.equals("arm64-v8a")) {
            libUrl = AppConfig.getInstance().getOpenCv64Path();
            EventLogger.logStartDownloadCutout64();
        } else {
            EventLogger.logStartDownloadCutout32();
        }
        FileUtil.downloadNativeLib(libUrl, getFilesDir() + "/", new DownloadProgressListener(this));
    }

    public void cancelLoading(boolean isFinished) {
        // A true argument leaves the download and the activity untouched.
        if (!isFinished) {
            cancelled = true;
            FileUtil.downloadTask.cancel();
            EventLogger.logDownloadCutoutCancel();
            EventLogger.logNetworkCancelClick();
            finish();
        }
    }

    public void requestAd() {
        EventLogger.logNetworkRetryClick();
        EventLogger.logDownloadCutoutFail();
        if (cancelled) {
            return;
        }
        loadingDialog2.dismiss();
        showExitDialog();
    }

    public abstract void loadAdView();

    public void initOpenCv() {
        EventLogger.logDownloadCutoutDone();
        if (cancelled) {
            return;
        }
        // If initDebug fails, only a toast appears and the dialog is not marked ready.
        if (OpenCVLoader.initDebug()) {
            loadingDialog2.markReady();
            loadAdView();
        } else {
            ToastUtils.showShortToast("Init Error");
        }
    }

    public void showExitDialog() {
        new ClickActionHandler(this, new ExitConfirmCallback(this)).show();
    }

    void showLoadFailure() {
        runOnUiThread(new ProjectHostHideTask(this));
    }

    void showLoadSuccess() {
        runOnUiThread(new ProjectHostRefreshTask(this));
    }
}
