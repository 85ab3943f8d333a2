/*
 * Runnable that passes its stored PicOpOptionActivity to the static PicOpOptionActivity.runTask
 * each time it runs, so the call can be handed on as a Runnable.
 */
package com.quasator.thumbnailmaker.setting.option;

public final class ActivityTaskRunnable implements Runnable {
    private final PicOpOptionActivity activity;

    public ActivityTaskRunnable(PicOpOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PicOpOptionActivity.runTask(activity);
    }
}
