/*
 * Handles the upload confirmation dialog for FinishActivity. Choosing terms of use opens a fixed
 * terms document through FinishActivity.access$900. Confirming first records step three for the
 * current template and then starts the upload.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.common.CountActions;
import com.quasator.thumbnailmaker.dialog.UploadConfirmDialog;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;

class TermsCallback implements UploadConfirmDialog.UploadConfirmListener {
  final FinishActivity activity;
  TermsCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onTermsOfUse() {
    FinishActivity.access$900(activity, "http://www.app-legal.example/termsofuse.pdf");
  }
  
  @Override
  public void onUploadConfirmed() {
    CountActions.stepThree(PaintBoardFrameLayout.currentTemplate);
    activity.startUpload();
  }
}
