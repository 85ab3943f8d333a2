/*
 * Runnable that calls refresh() on the PicOpOptionActivity given at construction, so the call can
 * be passed anywhere a Runnable is accepted.
 */
package com.quasator.thumbnailmaker.setting.option;

public final class ActivityRefreshRunnable implements Runnable {

    private final PicOpOptionActivity activity;

    public ActivityRefreshRunnable(PicOpOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }
}
