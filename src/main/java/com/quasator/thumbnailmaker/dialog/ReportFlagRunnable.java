/*
 * A Runnable form of showResultToast with a flag fixed at construction, so the call can be posted
 * to run later.
 */
package com.quasator.thumbnailmaker.dialog;

public final class ReportFlagRunnable implements Runnable {

  private final ReportDialog target;

  private final boolean flag;

  public ReportFlagRunnable(final ReportDialog target, final boolean flag) {
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    target.showResultToast(flag);
  }
}
