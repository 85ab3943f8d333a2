package com.quasator.thumbnailmaker.bottomtab.cover;

import android.view.View;

/**
 * View.OnClickListener that forwards clicks to CoverGridAdapter#onItemSelected
 * with the position the listener was constructed with.
 */
public final class CoverItemClickListener implements View.OnClickListener {
  private final CoverFragment.CoverPagerAdapter.CoverGridAdapter gridAdapter;
  /**
   * This is the list index across all pages, fixed when the listener is built, not the index
   * within the grid.
   */
  private final int position;

  public CoverItemClickListener(CoverFragment.CoverPagerAdapter.CoverGridAdapter gridAdapter, int position) {
    this.gridAdapter = gridAdapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    gridAdapter.onItemSelected(this.position, v);
  }
}
