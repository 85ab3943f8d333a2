/*
 * Runnable that, when run, calls requestAd on the held OpenCV base activity, and it keeps no state
 * of its own.
 */
package com.quasator.thumbnailmaker.activity;

public final class ProjectHostHideTask implements Runnable {
    private final BaseOpenCvActivity activity;

    public ProjectHostHideTask(BaseOpenCvActivity baseOpenCvActivity) {
        this.activity = baseOpenCvActivity;
    }

    @Override
    public final void run() {
        this.activity.requestAd();
    }
}
