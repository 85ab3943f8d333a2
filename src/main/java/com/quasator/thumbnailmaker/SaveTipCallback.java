/*
 * Answers a save prompt from ThumbnailMakerActivity. Cancelling does nothing. Confirming first
 * logs a save event with the activity's template id. With save true it then calls saveThenExit;
 * with save false it opens MainActivity and finishes the current activity.
 */
package com.quasator.thumbnailmaker;

import android.content.Intent;

import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.dialog.SaveTipDialog;

class SaveTipCallback implements SaveTipDialog.SaveTipCallback {
  final ThumbnailMakerActivity activity;

  SaveTipCallback(ThumbnailMakerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {}

  @Override
  public void onConfirm(boolean save) {
    EventLogger.logPgcSave(this.activity.templateId);
    if (!save) {
      Intent intent = new Intent(this.activity, MainActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
      return;
    }
    this.activity.saveThenExit();
  }
}
