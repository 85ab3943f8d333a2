/*
 * Runnable that calls CropActivity.performCrop when run, so the crop can be posted for later.
 */
package com.quasator.thumbnailmaker.activity;

public final class CropRunnable implements Runnable {
    private final CropActivity activity;

    public CropRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.performCrop();
    }
}
