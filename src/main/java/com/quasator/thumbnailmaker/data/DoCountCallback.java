/*
 * Ignores successful doCount responses. On failure it posts a NetworkErrorRunnable to the activity
 * through runOnUiThread, so the toast is shown on the UI thread.
 */
package com.quasator.thumbnailmaker.data;

import android.app.Activity;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;

final class DoCountCallback implements ApiClient.ResponseCallback<ResponseBean> {
  final Activity activity;

  @Override
  public void onResponse(ResponseBean response) {
  }

  DoCountCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure() {
    Activity activity = this.activity;
    activity.runOnUiThread(new NetworkErrorRunnable(activity));
  }
}
