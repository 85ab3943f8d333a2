package com.quasator.thumbnailmaker.finish;

import android.view.View;

/** Forwards a click on an item view to the adapter together with its holder. */
public final class ClickListenerPair implements View.OnClickListener {
  private final FinishActivity.ItemAdapter action;
  
  private final FinishActivity.ItemHolder target;
  
  /**
   * Both references are fixed here; onClick passes the clicked view unchanged alongside this
   * holder.
   */
  public ClickListenerPair(FinishActivity.ItemAdapter action, FinishActivity.ItemHolder target) {
    this.action = action;
    this.target = target;
  }
  
  @Override
  public final void onClick(View view) {
    action.onItemClick(target, view);
  }
}
