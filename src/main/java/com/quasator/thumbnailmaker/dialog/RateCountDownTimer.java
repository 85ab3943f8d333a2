package com.quasator.thumbnailmaker.dialog;

import android.os.CountDownTimer;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;

/**
 * Started when the user goes to rate; when it finishes the editor knows the rate-to-unlock trial
 * began, as with FreeTrialCountdownTimer.
 */
class RateCountDownTimer extends CountDownTimer {
    final RateDialog dialog;

    RateCountDownTimer(RateDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ThumbnailMakerActivity.rateTimerFinished = true;
    }
}
