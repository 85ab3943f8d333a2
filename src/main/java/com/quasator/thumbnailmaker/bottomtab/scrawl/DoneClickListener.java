/*
 * Forwards clicks on the scrawl panel's done button to ScrawlFragment.onDoneClicked, passing the
 * clicked view unchanged.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

import android.view.View;

public final class DoneClickListener implements View.OnClickListener {
   private final ScrawlFragment fragment;

   public DoneClickListener(ScrawlFragment frag) {
      this.fragment = frag;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.onDoneClicked(view);
   }
}
