/*
 * Runnable that, when run, asks the stored upload callback to retry the upload, and it carries no
 * other state.
 */
package com.quasator.thumbnailmaker.activity;

public final class DeferredRunnable implements Runnable {
    private final UploadCallback callback;

    public DeferredRunnable(UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }

    @Override
    public final void run() {
        this.callback.retryUpload();
    }
}
