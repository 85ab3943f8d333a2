/*
 * Sends a click to the rate dialog's highlightStars with the rating fixed when this listener was
 * built, so each star can have its own instance.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class RateAskClickForwarder implements android.view.View.OnClickListener {

  private final RateAskDialog target;

  private final int rating;

  public RateAskClickForwarder(final RateAskDialog target, final int rating) {
    this.target = target;
    this.rating = rating;
  }

  @Override
  public final void onClick(final View view) {
    target.highlightStars(rating, view);
  }
}
