/*
 * Runnable that calls UploadActivity.showUploading when run, so showing the upload state can be
 * posted.
 */
package com.quasator.thumbnailmaker.activity;

public final class UploadStartRunnable implements Runnable {
    private final UploadActivity activity;

    public UploadStartRunnable(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showUploading();
    }
}
