package com.quasator.thumbnailmaker.util;

import android.app.Activity;

import com.prilaren.ad.download.ResultCallback;
import com.quasator.thumbnailmaker.dialog.DownloadingDialog;

/**
 * Captures the arguments for one FileUtil.downloadWithDialog call so it can be posted to a
 * handler or thread and run later.
 */
public final class AdLoadRunnable implements Runnable {
    private final String adUnitId;
    private final String tag;
    private final Activity activity;
    private final DownloadingDialog dialog;
    private final ResultCallback callback;

    public AdLoadRunnable(String adUnitId, String tag, Activity activity, DownloadingDialog dialog, ResultCallback callback) {
        this.adUnitId = adUnitId;
        this.tag = tag;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The captured values are passed through in constructor order. Nothing is checked here.
        FileUtil.downloadWithDialog(adUnitId, tag, activity, dialog, callback);
    }
}
