/*
 * Forwards a tap on a search-history row's text, with the position fixed at bind time, to
 * SearchHistoryAdapter.onItemClick.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {
	private final SearchHistoryAdapter adapter;

	private final int position;

	public HistoryClickListener(SearchHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.onItemClick(position, view);
	}
}
