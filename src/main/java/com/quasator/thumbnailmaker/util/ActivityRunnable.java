package com.quasator.thumbnailmaker.util;

import android.app.Activity;

/**
 * Defers ActivityLauncher.requestStoragePermission on the captured activity until the runnable
 * is executed.
 */
public final class ActivityRunnable implements Runnable {
    private final Activity activity;

    public ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityLauncher.requestStoragePermission(activity);
    }
}
