/*
 * Forwards a tap on a keyword row's delete icon to KeywordAdapter.onDeleteClick, with the row
 * position fixed when the row was bound.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
	private final KeywordAdapter adapter;
	private final int position;

	public DeleteClickListener(KeywordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.onDeleteClick(this.position, view);
	}
}
