/*
 * Runnable whose run calls the upload activity's reload, so the reload can be posted for later.
 */
package com.quasator.thumbnailmaker.activity;

public final class UploadReloadTask implements Runnable {
    private final UploadActivity activity;

    public UploadReloadTask(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.reload();
    }
}
