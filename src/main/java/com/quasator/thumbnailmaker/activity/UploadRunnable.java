/*
 * Runnable that calls UploadActivity.doUpload when run, so the upload can be posted for later.
 */
package com.quasator.thumbnailmaker.activity;

public final class UploadRunnable implements Runnable {
    private final UploadActivity activity;

    public UploadRunnable(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.doUpload();
    }
}
