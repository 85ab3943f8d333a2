/*
 * Runnable that reports a finished save by calling FinishActivity.onSaveFinished on the held
 * activity.
 */
package com.quasator.thumbnailmaker.finish;

public final class SaveFinishedRunnable implements Runnable {
  private final FinishActivity activity;
  
  public SaveFinishedRunnable(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    activity.onSaveFinished();
  }
}
