/*
 * Forwards a tap on a keyword row to KeywordAdapter.onItemClick, with the row position fixed when
 * the row was bound.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	private final KeywordAdapter adapter;
	private final int position;

	public ItemClickListener(KeywordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.onItemClick(this.position, view);
	}
}
