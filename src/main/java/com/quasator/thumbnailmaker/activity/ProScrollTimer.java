/*
 * Countdown timer that drives ProActivity's auto scroll. On each tick while autoScrolling is true,
 * it lowers the shared scrollPosition by 3 and scrolls the layout manager to that value, so ten
 * ticks move it by 30. Ticks while autoScrolling is false leave the position unchanged, and
 * finishing the countdown triggers no action.
 */
package com.quasator.thumbnailmaker.activity;

import android.os.CountDownTimer;

import com.quasator.thumbnailmaker.adapter.ScrollLinearLayoutManager;

class ProScrollTimer extends CountDownTimer {
    final ProActivity activity;
    final ScrollLinearLayoutManager scrollManager;

    ProScrollTimer(ProActivity activity, long millisInFuture, long interval, ScrollLinearLayoutManager scrollLinearLayoutManager) {
        super(millisInFuture, interval);
        this.activity = activity;
        this.scrollManager = scrollLinearLayoutManager;
    }

    public void onTick(long millisUntilFinished) {
        if (this.activity.autoScrolling) {
            this.activity.scrollPosition -= 3;
            this.scrollManager.scrollTo(0, this.activity.scrollPosition);
        }
    }

    public void onFinish() {
    }
}
