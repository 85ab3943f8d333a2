/*
 * Defers a call to DownloadTaskCallback.removeFailedPosition. The position is fixed when the
 * runnable is built, so it can be posted now and run later with that same value.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

public final class IndexedCallRunnable implements Runnable {

  private final DownloadTaskCallback callback;

  private final int position;

  public IndexedCallRunnable(DownloadTaskCallback callback, int position) {
    
      this.callback = callback;
      this.position = position;
    
  }

  @Override
  public final void run() {

     callback.removeFailedPosition(position);
    
  }
}
