package com.quasator.thumbnailmaker.util;

import android.app.Activity;

import com.prilaren.ad.download.ResultCallback;
import com.quasator.thumbnailmaker.dialog.DownloadingDialog;

final class DownloadDialogListener extends c.j.a.l {

    final Activity activity;

    final DownloadingDialog dialog;

    final ResultCallback adCallback;

    DownloadDialogListener(Activity activity, DownloadingDialog dialog, ResultCallback adCallback) {
        this.activity = activity;
        this.dialog = dialog;
        this.adCallback = adCallback;
    }

    @Override
    protected void a(c.j.a.a_2 task) {}

    @Override
    protected void a(c.j.a.a_2 task, int soFarBytes, int totalBytes) {}

    @Override
    protected void a(c.j.a.a_2 task, String etag, boolean fromMultiplexSame, int currentOffset, int totalLength) {

    }

    @Override
    protected void a(c.j.a.a_2 task, Throwable e) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(dialog::dismiss);
        }
        adCallback.onResult(false);
    }

    @Override
    protected void a(c.j.a.a_2 task, Throwable e, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void b(c.j.a.a_2 task) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(dialog::dismiss);
        }
        adCallback.onResult(true);
    }

    @Override
    protected void b(c.j.a.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void c(c.j.a.a_2 task, int soFarBytes, int totalBytes) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(() -> dialog.setContent(String.valueOf(soFarBytes * 100 / totalBytes)));
        }
    }

    @Override
    protected void d(c.j.a.a_2 task) {


    }

}
