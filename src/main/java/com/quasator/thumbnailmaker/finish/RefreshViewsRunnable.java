/*
 * Runnable that calls FinishActivity.refreshViews on the held activity when run.
 */
package com.quasator.thumbnailmaker.finish;

public final class RefreshViewsRunnable implements Runnable {
  private final FinishActivity activity;
  
  public RefreshViewsRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    activity.refreshViews();
  }
}
