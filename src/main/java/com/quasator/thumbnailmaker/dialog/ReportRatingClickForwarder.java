/*
 * Forwards a click and its view to the report dialog's toggleReason, along with the int fixed when
 * this listener was built.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ReportRatingClickForwarder implements android.view.View.OnClickListener {

  private final ReportDialog target;

  private final int rating;

  public ReportRatingClickForwarder(final ReportDialog target, final int rating) {
    this.target = target;
    this.rating = rating;
  }

  @Override
  public final void onClick(final View view) {
    target.toggleReason(rating, view);
  }
}
