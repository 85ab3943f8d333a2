/*
 * Runnable that hides the activity's loading dialog by calling FinishActivity.hideLoadingDialog
 * when run.
 */
package com.quasator.thumbnailmaker.finish;

public final class HideLoadingRunnable implements Runnable {
  private final FinishActivity activity;
  
  public HideLoadingRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    activity.hideLoadingDialog();
  }
}
