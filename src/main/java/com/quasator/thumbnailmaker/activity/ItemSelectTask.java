/*
 * Runnable that captures a progress value when it is built and, when run, forwards that same value
 * to the stored download listener.
 */
package com.quasator.thumbnailmaker.activity;

public final class ItemSelectTask implements Runnable {
    private final DownloadProgressListener listener;
    private final int progress;

    public ItemSelectTask(DownloadProgressListener downloadListener, int progress) {
        this.listener = downloadListener;
        this.progress = progress;
    }
    @Override
    public final void run() {
        this.listener.forwardProgress(this.progress);
    }
}
