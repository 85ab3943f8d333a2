/*
 * Forwards a tap on a search-history row's delete icon, with the position fixed at bind time, to
 * SearchHistoryAdapter.onDeleteClick.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class HistoryDeleteListener implements View.OnClickListener {
	private final SearchHistoryAdapter adapter;

	private final int position;

	public HistoryDeleteListener(SearchHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.onDeleteClick(position, view);
	}
}
