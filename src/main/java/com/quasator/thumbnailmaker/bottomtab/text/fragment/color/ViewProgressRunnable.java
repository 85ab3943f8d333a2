/*
 * Carries a progress view and a progress value so that the static
 * DownloadTaskCallback.updateProgress can be called with them later, when the runnable is posted
 * and run. Both values are fixed when the runnable is built.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import com.quasator.thumbnailmaker.view.DownloadProgressView;

public final class ViewProgressRunnable implements Runnable {

  private final DownloadProgressView progressView;

  private final int progress;

  public ViewProgressRunnable(DownloadProgressView progressView, int progress) {
    
      this.progressView = progressView;
      this.progress = progress;
    
  }

  @Override
  public final void run() {

     DownloadTaskCallback.updateProgress(progressView, progress);
    
  }
}
