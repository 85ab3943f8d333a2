/*
 * Adapts the upload-succeeded dialog's OK button to UploadTaskCallback.onUploadDismissed, which
 * marks the upload as done and may finish the activity.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.dialog.UploadSucceededDialog;

public final class UploadDialogCallback implements UploadSucceededDialog.UploadSucceededListener {
  private final UploadTaskCallback upload;
  
  public UploadDialogCallback(UploadTaskCallback upload) {
    this.upload = upload;
  }
  
  @Override
  public final void onOk() {
    upload.onUploadDismissed();
  }
}
