package com.quasator.thumbnailmaker.util;

import android.view.View;

/**
 * Defers ViewLauncher.access$800 on the captured view until the runnable is executed.
 */
public final class ViewRunnable implements Runnable {
    private final View targetView;

    public ViewRunnable(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        ViewLauncher.access$800(targetView);
    }
}
