/*
 * Handles the three choices of a change-picture dialog for one background region, whose position
 * in the editor's region list comes from the ImageClickEvent. onSave copies the region's original
 * image file into the "bg" cache subdirectory and shows a toast with the new path. onEdit decodes
 * that file and passes it, with the editor's current background, to the cut-foreground screen.
 * onRemove asks the activity to drop the region's background.
 */
package com.quasator.thumbnailmaker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.quasator.thumbnailmaker.dialog.ChangePictureDialog;
import com.quasator.thumbnailmaker.event.ImageClickEvent;
import com.quasator.thumbnailmaker.juxtaposer.JuxtaposerLauncher;
import com.quasator.thumbnailmaker.top.BgLayout;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;

import com.quasator.thumbnailmaker.util.FileUtil;

class ChangePictureCallback implements ChangePictureDialog.Listener {
  final ImageClickEvent event;

  final ThumbnailMakerActivity activity;

  ChangePictureCallback(ThumbnailMakerActivity activity, ImageClickEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void onSave() {
    // An index past the end of the region list saves nothing, and so does a region whose original
    // path is empty or null.
    if (this.activity.getEditLayout().regions.size() > this.event.getIndex()) {
      BgLayout bgLayout = this.activity.getEditLayout().regions.get(this.event.getIndex());
      if (!TextUtils.isEmpty(bgLayout.bgImage.getOriginalPath())) {
        // The millisecond timestamp makes each save a new file, such as the bg directory followed
        // by 1234.png.
        String str = AppCacheDirs.instance.getSubDirectory("bg") + System.currentTimeMillis() + ".png";
        FileUtil.copyFile(bgLayout.bgImage.getOriginalPath(), str);
        ToastUtils.showShortToast(this.activity.getString(R.string.saved) + str);
      }
    }
  }

  @Override
  public void onEdit() {
    Bitmap bitmap = BitmapUtil.decodeFileScaled(this.activity.getEditLayout().regions.get(this.event.getIndex()).bgImage.getOriginalPath());
    // When decoding yields null, the method returns and no editor is launched.
    if (bitmap == null)
      return; 
    Bitmap bitmap1 = this.activity.getEditLayout().getBgImage();
    // 666 is the request code the result returns with, and the new identity Matrix starts with no
    // transform.
    JuxtaposerLauncher.launchCutForeground(this.activity, 666, bitmap, bitmap1, new Matrix());
  }

  @Override
  public void onRemove() {
    this.activity.removeBackground(this.event.getIndex());
  }
}
