/*
 * Runnable that calls UploadTaskCallback.showExitDialog; UploadTaskCallback uses it to move the
 * success dialog onto the UI thread.
 */
package com.quasator.thumbnailmaker.finish;

public final class UploadDialogRunnable implements Runnable {
  private final UploadTaskCallback upload;
  
  public UploadDialogRunnable(UploadTaskCallback upload) {
    this.upload = upload;
  }
  
  @Override
  public final void run() {
    upload.showExitDialog();
  }
}
