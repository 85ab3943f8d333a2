/*
 * Stateless shared handler for the upload-succeeded dialog's OK button; each press calls the
 * static FinishActivity.access$1900.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.dialog.UploadSucceededDialog;

public final class UploadSucceededOkCallback implements UploadSucceededDialog.UploadSucceededListener {
  public static final UploadSucceededOkCallback INSTANCE = new UploadSucceededOkCallback();
  
  private UploadSucceededOkCallback() {}
  
  @Override
  public final void onOk() {
    FinishActivity.access$1900();
  }
}
