/*
 * Adapts a FileDownloader listener to FileUtil.DownloadCallback. Progress events become a whole
 * percentage, completion maps to onSuccess and error to onFailure, and the other events are
 * ignored.
 */
package com.quasator.thumbnailmaker.util;

final class DownloadCallbackListener extends com.liulishuo.filedownloader.FileDownloadListener {

    final FileUtil.DownloadCallback callback;

    DownloadCallbackListener(FileUtil.DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask task) {

    }

    @Override
    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag, boolean fromMultiplexSame, int currentOffset, int totalLength) {

    }

    @Override
    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
        callback.onFailure();
    }

    @Override
    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
        callback.onSuccess();
    }

    @Override
    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The cast to long keeps soFarBytes * 100 from overflowing int on large files; 512 of 2048
        // bytes gives 51200 / 2048 = 25 percent.
        callback.onProgress((int) ((long) soFarBytes * 100 / totalBytes));
    }

    @Override
    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

    }
}
