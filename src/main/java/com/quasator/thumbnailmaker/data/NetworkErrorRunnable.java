/*
 * Shows a short toast with the network_error string resolved through the given activity;
 * DoCountCallback posts it to the UI thread.
 */
package com.quasator.thumbnailmaker.data;

import android.app.Activity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.util.ToastUtils;

public final class NetworkErrorRunnable implements Runnable {
  private final Activity activity;

  public NetworkErrorRunnable(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ToastUtils.showShortToast(this.activity.getString(R.string.network_error));
  }
}
