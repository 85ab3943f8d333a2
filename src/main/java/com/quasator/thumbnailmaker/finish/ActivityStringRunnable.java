/*
 * Runnable that is bound to an activity and a URL; running it calls FinishActivity.openUrl with
 * that URL.
 */
package com.quasator.thumbnailmaker.finish;

public final class ActivityStringRunnable implements Runnable {
  private final FinishActivity activity;
  
  private final String url;
  
  public ActivityStringRunnable(FinishActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }
  
  @Override
  public final void run() {
    activity.openUrl(url);
  }
}
