/*
 * Runnable that, when run, passes its stored upload activity to the static runDeferredTask instead
 * of calling an instance method.
 */
package com.quasator.thumbnailmaker.activity;

public final class UploadDeferredTask implements Runnable {
    private final UploadActivity activity;

    public UploadDeferredTask(UploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public final void run() {
        UploadActivity.runDeferredTask(this.activity);
    }
}
