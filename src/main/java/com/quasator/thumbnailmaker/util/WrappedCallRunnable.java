/*
 * Runnable that calls DownloadManager.notifyCallback with the captured listener, title and
 * message, so the notification can be posted to a handler or thread and delivered later.
 */
package com.quasator.thumbnailmaker.util;

public final class WrappedCallRunnable implements Runnable {
    private final DownloadManager owner;
    private final DownloadManager.DownloadCallback listener;
    private final String title;
    private final String message;

    public WrappedCallRunnable(DownloadManager owner, DownloadManager.DownloadCallback listener, String title, String message) {
        this.owner = owner;
        this.listener = listener;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.notifyCallback(listener, title, message);
    }
}
