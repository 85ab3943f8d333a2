/*
 * A one-shot CountDownTimer whose only effect is to set the static
 * ThumbnailMakerActivity.rateTimerFinished flag when its time runs out; each tick does nothing.
 */
package com.quasator.thumbnailmaker.dialog;

import android.os.CountDownTimer;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;

class FreeTrialCountdownTimer extends CountDownTimer {
  final RateToUnlockDialogFragment fragment;

  FreeTrialCountdownTimer(RateToUnlockDialogFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {

  }

  @Override
  public void onFinish() {
    ThumbnailMakerActivity.rateTimerFinished = true;
  }
}
