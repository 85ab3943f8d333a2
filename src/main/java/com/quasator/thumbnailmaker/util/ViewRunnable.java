package com.quasator.thumbnailmaker.util;

import android.view.View;

/**
 * Defers ViewUtil.hideView on the captured view until the runnable is executed.
 */
public final class ViewRunnable implements Runnable {
    private final View targetView;

    public ViewRunnable(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        ViewUtil.hideView(targetView);
    }
}
