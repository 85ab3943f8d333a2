/*
 * Runnable that shows the activity's loading dialog by calling FinishActivity.showLoadingDialog
 * when run.
 */
package com.quasator.thumbnailmaker.finish;

public final class ShowLoadingRunnable implements Runnable {
  private final FinishActivity activity;
  
  public ShowLoadingRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    activity.showLoadingDialog();
  }
}
