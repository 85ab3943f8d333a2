/*
 * Runnable that, when run, calls initOpenCv on the held OpenCV base activity, and it keeps no
 * state of its own.
 */
package com.quasator.thumbnailmaker.activity;

public final class ProjectHostRefreshTask implements Runnable {
    private final BaseOpenCvActivity activity;

    public ProjectHostRefreshTask(BaseOpenCvActivity baseOpenCvActivity) {
        this.activity = baseOpenCvActivity;
    }

    @Override
    public final void run() {
        this.activity.initOpenCv();
    }
}
