/*
 * Forwards clicks on the scrawl panel's undo button to ScrawlFragment.onUndoClicked, passing the
 * clicked view unchanged.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

import android.view.View;

public final class UndoClickListener implements View.OnClickListener {
   private final ScrawlFragment fragment;

   public UndoClickListener(ScrawlFragment frag) {
      this.fragment = frag;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.onUndoClicked(view);
   }
}
