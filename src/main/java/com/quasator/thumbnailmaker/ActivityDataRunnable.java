/*
 * Wraps the activity's loadData call in a Runnable so it can be posted and run later.
 */
package com.quasator.thumbnailmaker;

public final class ActivityDataRunnable implements Runnable {
    private final MainActivity activity;

    public ActivityDataRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.loadData();
    }
}
