/*
 * Answers the update prompt shown by FeaturedResultAdapter.onImageClick: the positive button opens
 * the update page through HttpUtil and the negative button does nothing.
 */
package com.quasator.thumbnailmaker.adapter;

import android.content.Context;

import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.util.HttpUtil;

class UpdateDialogCallback implements TipDialog.TipDialogListener {
	final FeaturedResultAdapter adapter;

	UpdateDialogCallback(FeaturedResultAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPositive() {
		HttpUtil.openUpdatePage((Context) adapter.activity);
	}

	@Override
	public void onNegative() {
	}
}
