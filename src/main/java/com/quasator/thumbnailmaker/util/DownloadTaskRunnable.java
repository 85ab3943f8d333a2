/*
 * Captures a url, an output path and a callback, and when the executor runs it passes all three
 * unchanged to FileUtil.downloadWithCallback on that worker thread.
 */
package com.quasator.thumbnailmaker.util;

/**
 * Runs one FileUtil.downloadWithCallback call on the shared executor.
 */
final class DownloadTaskRunnable implements Runnable {
    private final String url;
    private final String outFile;
    private final FileUtil.DownloadCallback callback;

    DownloadTaskRunnable(String url, String outFile, FileUtil.DownloadCallback callback) {
        this.url = url;
        this.outFile = outFile;
        this.callback = callback;
    }

    @Override
    public final void run() {
        FileUtil.downloadWithCallback(url, outFile, callback);
    }
}
