/*
 * Runnable that calls FinishActivity.showRateDialog on the held activity when run.
 */
package com.quasator.thumbnailmaker.finish;

public final class ShowRateRunnable implements Runnable {
  private final FinishActivity activity;
  
  public ShowRateRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    activity.showRateDialog();
  }
}
