/*
 * Acts on the answer to a confirmation dialog about one file. Declining does nothing. Confirming
 * deletes the file at the holder's path, sets the activity's layer panel to mode 2, and posts a
 * RefreshEvent(5000) on the default EventBus.
 */
package com.quasator.thumbnailmaker;

import android.text.TextUtils;

import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.event.FileHolder;
import com.quasator.thumbnailmaker.event.RefreshEvent;

import java.io.File;

import com.quasator.thumbnailmaker.util.FileUtil;

import org.greenrobot.eventbus.EventBus;

class DeleteFileCallback implements TipDialog.TipDialogListener {
  final FileHolder file;

  final ThumbnailMakerActivity activity;

  DeleteFileCallback(ThumbnailMakerActivity activity, FileHolder file) {
    this.activity = activity;
    this.file = file;
  }

  @Override
  public void onNegative() {}

  @Override
  public void onPositive() {
    // An empty or null path skips the delete, the mode change and the refresh alike.
    if (!TextUtils.isEmpty(this.file.getPath())) {
      FileUtil.delete(new File(this.file.getPath()));
      this.activity.getLayerPanel().setMode(2);
      EventBus.getDefault().post(new RefreshEvent(5000));
    } 
  }
}
