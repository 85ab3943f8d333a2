/*
 * Touch listener that delegates to the pro activity. The boolean it returns, which tells Android
 * whether the touch was consumed, comes straight from handleTouch.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.MotionEvent;
import android.view.View;

public final class ProTouchListener implements View.OnTouchListener {
    private final ProActivity activity;

    public ProTouchListener(ProActivity proActivity) {
        this.activity = proActivity;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.handleTouch(view, motionEvent);
    }
}
