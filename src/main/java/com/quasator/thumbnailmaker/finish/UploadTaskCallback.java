/*
 * Handles the final upload request and its success dialog. onResponse accepts only the SUCCESS
 * result code and posts showExitDialog to the UI thread. Any other code, or a failed request,
 * calls onUploadFailed. showExitDialog does nothing for a finishing or destroyed activity.
 * Otherwise it notifies the activity, records step five and shows the success dialog, and that
 * dialog's OK button leads to onUploadDismissed.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.common.CountActions;
import com.quasator.thumbnailmaker.dialog.UploadSucceededDialog;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBase;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;

class UploadTaskCallback implements ApiClient.ResponseCallback<ResponseBean> {
  final FinishActivity activity;
  UploadTaskCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  public void onUploadDismissed() {
    activity.uploadDone = true;
    // The activity closes with result 100 only if an exit was already requested; otherwise
    // uploadDone just stays set.
    if (activity.exitRequested) {
      activity.setResult(100);
      activity.finish();
    }
  }
  
  @Override
  public void onResponse(ResponseBean responseBean) {
    // Any other result code is reported through the failure callback.
    if (responseBean.getResultCode() == ResponseBase.SUCCESS.getResultCode()) {
      activity.runOnUiThread(new UploadDialogRunnable(this));
    } else {
      onFailure();
    }
  }
  
  public void showExitDialog() {
    if (activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    activity.onUploadSucceeded();
    CountActions.stepFive(PaintBoardFrameLayout.currentTemplate);
    new UploadSucceededDialog(activity, new UploadDialogCallback(this)).show();
  }
  
  @Override
  public void onFailure() {
    activity.onUploadFailed();
  }
}
