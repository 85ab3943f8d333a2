/*
 * Runnable that calls CropActivity.finishCrop when run, so finishing the crop can be posted for
 * later.
 */
package com.quasator.thumbnailmaker.activity;

public final class CropFinishRunnable implements Runnable {
    private final CropActivity activity;

    public CropFinishRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finishCrop();
    }
}
