/*
 * Wraps MyVideosActivity.reloadVideos in a Runnable, so any code that accepts a Runnable can
 * trigger the reload.
 */
package com.quasator.thumbnailmaker.video;

public final class MyVideosReloadRunnable implements Runnable {
    final private MyVideosActivity activity;

    public MyVideosReloadRunnable(MyVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reloadVideos();
    }
}
