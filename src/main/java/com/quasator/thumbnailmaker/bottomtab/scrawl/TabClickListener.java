/*
 * Relays indicator item clicks to ScrawlFragment.onTabClick with the view and tab position, and
 * returns its boolean to the indicator unchanged.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

import android.view.View;

public final class TabClickListener implements com.shizhefei.view.indicator.Indicator.OnIndicatorItemClickListener {
   private final ScrawlFragment fragment;

   public TabClickListener(ScrawlFragment frag) {
      this.fragment = frag;
   }

   @Override
   public final boolean onItemClick(View view, int i) {
      return this.fragment.onTabClick(view, i);
   }
}
