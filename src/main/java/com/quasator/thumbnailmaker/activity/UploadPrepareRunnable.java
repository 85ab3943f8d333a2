/*
 * Runnable that calls UploadActivity.prepareUpload when run, so preparation can be posted for
 * later.
 */
package com.quasator.thumbnailmaker.activity;

public final class UploadPrepareRunnable implements Runnable {
    private final UploadActivity activity;

    public UploadPrepareRunnable(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.prepareUpload();
    }
}
