/*
 * Runnable that sends a prepared JSON body to the "resource/doCount" endpoint through ApiClient,
 * with DoCountCallback reporting failures on the given activity.
 */
package com.quasator.thumbnailmaker.data;

import android.app.Activity;

import com.quasator.thumbnailmaker.network.ApiClient;

public final class DoCountTask implements Runnable {
  private final String requestJson;
  private final Activity activity;

  public DoCountTask(String requestJson, Activity activity) {
    this.requestJson = requestJson;
    this.activity = activity;
  }

  @Override
  public final void run() {
    ApiClient.request(this.requestJson, "resource/doCount", new DoCountCallback(this.activity));
  }
}
