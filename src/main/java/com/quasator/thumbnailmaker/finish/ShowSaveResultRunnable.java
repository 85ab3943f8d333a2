/*
 * Runnable that calls FinishActivity.showSaveResult on the held activity when run.
 */
package com.quasator.thumbnailmaker.finish;

public final class ShowSaveResultRunnable implements Runnable {
  private final FinishActivity activity;
  
  public ShowSaveResultRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    activity.showSaveResult();
  }
}
