/*
 * Runnable that calls refresh on the TempletProActivity it holds, on whatever thread or queue
 * executes this task.
 */
package com.quasator.thumbnailmaker.purchase;

public final class TempletProRefreshTask implements Runnable {
    private final TempletProActivity activity;

    public TempletProRefreshTask(TempletProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }
}
