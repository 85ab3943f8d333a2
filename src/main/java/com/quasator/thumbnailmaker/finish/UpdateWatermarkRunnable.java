/*
 * Runnable that calls FinishActivity.updateWatermarkView on the held activity when run.
 */
package com.quasator.thumbnailmaker.finish;

public final class UpdateWatermarkRunnable implements Runnable {
  private final FinishActivity activity;
  
  public UpdateWatermarkRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    activity.updateWatermarkView();
  }
}
