/*
 * Forwards a tap on a photo card to PhotoResultAdapter.onImageClick with the bean bound to that
 * card.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class PhotoClickListener implements View.OnClickListener {
	private final PhotoResultAdapter adapter;
	private final ResourceBean bean;

	public PhotoClickListener(PhotoResultAdapter adapter, ResourceBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public final void onClick(View view) {
		adapter.onImageClick(bean, view);
	}
}
