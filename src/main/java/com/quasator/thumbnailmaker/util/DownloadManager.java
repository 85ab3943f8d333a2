package com.quasator.thumbnailmaker.util;

import com.prilaren.ad.download.FileDownloader;

import java.io.File;

/**
 * Downloads one file on the shared executor and reports to the callback on that thread.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void download(String url, String localPath, DownloadCallback callback) {
        ExecutorHolder.getInstance().getExecutor().submit(new WrappedCallRunnable(this, callback, url, localPath));
    }

    /**
     * Creates the folders of localPath. A failed download deletes the partial file, so its
     * existence means a finished download.
     */
    void notifyCallback(DownloadCallback callback, String url, String localPath) {
        File file = new File(localPath);
        file.getParentFile().mkdirs();
        if (FileDownloader.download(url, localPath) == 0) {
            callback.onSuccess();
        } else {
            file.delete();
            callback.onFailure();
        }
    }

    public interface DownloadCallback {
        void onSuccess();

        void onFailure();
    }

    private DownloadManager() {
    }
}
