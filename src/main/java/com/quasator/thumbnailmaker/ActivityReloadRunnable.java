/*
 * Wraps the activity's reloadContent call in a Runnable so it can be posted and run later.
 */
package com.quasator.thumbnailmaker;

public final class ActivityReloadRunnable implements Runnable {
    private final MainActivity activity;

    public ActivityReloadRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.reloadContent();
    }
}
