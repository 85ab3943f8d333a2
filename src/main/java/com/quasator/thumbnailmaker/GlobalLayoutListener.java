/*
 * Calls the activity's updateLayout on each global layout pass of the view tree it is registered
 * on, which can fire many times.
 */
package com.quasator.thumbnailmaker;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MainActivity activity;

    public GlobalLayoutListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.updateLayout();
    }
}
