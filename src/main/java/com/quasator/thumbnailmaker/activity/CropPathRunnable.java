/*
 * Runnable that fixes a file path at construction and passes it to CropActivity.cropFile when run.
 */
package com.quasator.thumbnailmaker.activity;

public final class CropPathRunnable implements Runnable {
    private final CropActivity activity;
    private final String path;

    public CropPathRunnable(CropActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        this.activity.cropFile(this.path);
    }
}
