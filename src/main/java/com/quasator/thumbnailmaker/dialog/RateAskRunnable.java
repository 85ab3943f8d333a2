/*
 * Wraps a call to onRatingSelected with a fixed rating as a Runnable, so the call can be posted or
 * scheduled.
 */
package com.quasator.thumbnailmaker.dialog;

public final class RateAskRunnable
implements Runnable {

  private final RateAskDialog target;

  private final int rating;

  public RateAskRunnable(final RateAskDialog target, final int rating) {
    this.target = target;
    this.rating = rating;
  }

  @Override
  public final void run() {
    target.onRatingSelected(rating);
  }
}
