/*
 * Runnable that carries one path string and, when run, hands that path to the upload activity's
 * onPathReady.
 */
package com.quasator.thumbnailmaker.activity;

public final class UploadPathTask implements Runnable {
    private final UploadActivity activity;
    private final String path;

    public UploadPathTask(UploadActivity uploadActivity, String path) {
        this.activity = uploadActivity;
        this.path = path;
    }

    @Override
    public final void run() {
        this.activity.onPathReady(this.path);
    }
}
