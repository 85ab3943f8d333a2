/*
 * Carries one font download's fragment, adapter, zip path, row position and font from FontFragment
 * to three runnables that run on the UI thread. onSuccess unzips the file on the calling thread
 * and only then posts the done runnable, which hands over to FontFragment.onDownloaded. Progress
 * and failure each post a runnable that updates the adapter's downloadProgress map and redraws.
 * All posts go to the activity captured at construction.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment;

import android.app.Activity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.FontAdapter2;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;

/**
 * Download of one font zip for the font list: the zip is unpacked into AppConfig.fontDirPath on
 * the download thread; the row's progress and the end are shown on the UI thread.
 */
class FontZipCallback implements FileUtil.DownloadCallback {
    final FontFragment fragment;
    final Activity activity;
    final FontAdapter2 adapter;
    final String zipPath;
    final int position;
    final FontMappedBean font;

    FontZipCallback(FontFragment fragment, FontAdapter2 adapter, String zipPath, int position, FontMappedBean font) {
        this.fragment = fragment;
        // Read once here, because getActivity() returns null once the fragment is detached.
        this.activity = fragment.getActivity();
        this.adapter = adapter;
        this.zipPath = zipPath;
        this.position = position;
        this.font = font;
    }

    @Override
    public void onSuccess() {
        // The unzip finishes before the post, so onDownloaded already finds the font's files in
        // fontDirPath.
        FileUtil.unzipFile(zipPath, AppConfig.fontDirPath);
        activity.runOnUiThread(new FontZipDoneRunnable(this));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new FontZipFailedRunnable(this));
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new FontZipProgressRunnable(this, progress));
    }

    static final class FontZipDoneRunnable implements Runnable {
        final FontZipCallback callback;

        FontZipDoneRunnable(FontZipCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.fragment.onDownloaded(callback.adapter, callback.position, callback.font);
        }
    }

    static final class FontZipFailedRunnable implements Runnable {
        final FontZipCallback callback;

        FontZipFailedRunnable(FontZipCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Removing the entry lets a later tap on this row start a new download, since
            // onFontSelected skips positions present in the map.
            callback.adapter.downloadProgress.remove(callback.position);
            callback.adapter.notifyDataSetChanged();
            ToastUtils.showShortToast(callback.activity.getString(R.string.network_error));
        }
    }

    static final class FontZipProgressRunnable implements Runnable {
        final FontZipCallback callback;
        final int progress;

        FontZipProgressRunnable(FontZipCallback callback, int progress) {
            this.callback = callback;
            this.progress = progress;
        }

        @Override
        public void run() {
            // put overwrites the row's previous value, so the row always shows the latest reported
            // progress.
            callback.adapter.downloadProgress.put(callback.position, progress);
            callback.adapter.notifyItemChanged(callback.position);
        }
    }
}
