package com.quasator.thumbnailmaker.adapter;

import android.widget.TextView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;

/**
 * Download of one font zip for FontAdapter2: the zip is unpacked into AppConfig.fontDirPath on
 * the download thread, the list is told on the UI thread.
 */
class FontZipCallback implements FileUtil.DownloadCallback {
    final FontAdapter2 adapter;
    final String zipPath;
    final int position;
    final FontMappedBean font;
    final TextView progressText;

    FontZipCallback(FontAdapter2 adapter, String zipPath, int position, FontMappedBean font, TextView progressText) {
        this.adapter = adapter;
        this.zipPath = zipPath;
        this.position = position;
        this.font = font;
        this.progressText = progressText;
    }

    @Override
    public void onSuccess() {
        FileUtil.unzipFile(zipPath, AppConfig.fontDirPath);
        adapter.activity.runOnUiThread(new FontZipDoneRunnable(this));
    }

    @Override
    public void onFailure() {
        adapter.activity.runOnUiThread(new FontZipFailedRunnable(this));
    }

    @Override
    public void onProgress(int progress) {
        progressText.post(new FontZipProgressRunnable(progressText, progress));
    }

    static final class FontZipDoneRunnable implements Runnable {
        final FontZipCallback callback;

        FontZipDoneRunnable(FontZipCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.adapter.onDownloaded(callback.position, callback.font);
        }
    }

    static final class FontZipFailedRunnable implements Runnable {
        final FontZipCallback callback;

        FontZipFailedRunnable(FontZipCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.adapter.downloading.remove(callback.font.getFontName());
            callback.adapter.notifyDataSetChanged();
            ToastUtils.showShortToast(callback.adapter.activity.getString(R.string.network_error));
        }
    }

    static final class FontZipProgressRunnable implements Runnable {
        final TextView progressText;
        final int progress;

        FontZipProgressRunnable(TextView progressText, int progress) {
            this.progressText = progressText;
            this.progress = progress;
        }

        @Override
        public void run() {
            progressText.setText(progress + "%");
        }
    }
}
