/*
 * Adapts the YouTube helper's account listener and forwards each sign-in state change, true or
 * false, to FinishActivity.onSignInStateChanged.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class ShareStateCallback implements YouTubeHelper.AccountListener {
  private final FinishActivity activity;
  
  public ShareStateCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onSignedInChanged(boolean signedIn) {
    activity.onSignInStateChanged(signedIn);
  }
}
