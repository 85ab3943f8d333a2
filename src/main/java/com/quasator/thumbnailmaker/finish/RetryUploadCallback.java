/*
 * Adapts the upload-failed dialog listener, so that choosing retry passes the held activity to the
 * static FinishActivity.retryUpload.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.dialog.UploadFailedDialog;

public final class RetryUploadCallback implements UploadFailedDialog.UploadFailedListener {
  private final FinishActivity activity;
  
  public RetryUploadCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onRetry() {
    FinishActivity.retryUpload(activity);
  }
}
