/*
 * After a successful download it unzips the archive at targetPath into AppConfig.fontDirPath, then
 * applies the typeface for fontName through the FontManager singleton; progress and failure do
 * nothing.
 */
package com.quasator.thumbnailmaker.data;

import com.quasator.thumbnailmaker.util.FileUtil;

class FontDownloadCallback implements FileUtil.DownloadCallback {
  final FontManager owner;
  final String targetPath;
  final String fontName;

  FontDownloadCallback(FontManager owner, String targetPath, String fontName) {
    this.owner = owner;
    this.targetPath = targetPath;
    this.fontName = fontName;
  }

  @Override
  public void onProgress(int progress) {
  }

  @Override
  public void onSuccess() {
    FileUtil.unzipFile(this.targetPath, AppConfig.fontDirPath);
    FontManager.getInstance().applyDownloadedTypeface(this.fontName);
  }

  @Override
  public void onFailure() {
  }
}
