/*
 * Captures a font name and a row position at construction and, when the posted runnable runs,
 * hands both unchanged to the callback's onDownloadFinished.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

/**
 * Runs DownloadTaskCallback.onDownloadFinished on the UI thread.
 */
final class DownloadFinishedRunnable implements Runnable {
    private final DownloadTaskCallback callback;
    private final String fontName;
    private final int position;

    DownloadFinishedRunnable(DownloadTaskCallback callback, String fontName, int position) {
        this.callback = callback;
        this.fontName = fontName;
        this.position = position;
    }

    @Override
    public void run() {
        callback.onDownloadFinished(fontName, position);
    }
}
