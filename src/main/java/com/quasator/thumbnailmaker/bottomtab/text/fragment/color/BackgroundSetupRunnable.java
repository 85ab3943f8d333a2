/*
 * When posted and run, calls BackgroundFragment.initSeekBars; setupColorList posts it 100 ms after
 * attaching the palette.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

public final class BackgroundSetupRunnable implements Runnable {

  private final BackgroundFragment f;

  public BackgroundSetupRunnable(BackgroundFragment f) {
    
      this.f = f;
    
  }

  @Override
  public final void run() {

     f.initSeekBars();
    
  }
}
