/*
 * Runnable that passes the held activity to the static FinishActivity.startSaving when run.
 */
package com.quasator.thumbnailmaker.finish;

public final class StartSavingRunnable implements Runnable {
  private final FinishActivity activity;
  
  public StartSavingRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    FinishActivity.startSaving(activity);
  }
}
