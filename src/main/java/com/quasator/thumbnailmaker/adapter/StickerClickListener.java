/*
 * Click handler for one sticker: captures the item, a selection listener and the position when
 * created, and on click passes them with the clicked view, in that order, to
 * StickerAdapter.onStickerClick; all four are final.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.StickerBean;

public final class StickerClickListener implements View.OnClickListener {
    private final StickerAdapter adapter;
    private final StickerBean.ItemBean item;
    private final StickerAdapter.OnStickerSelectListener listener;
    private final int position;

    public StickerClickListener(StickerAdapter adapter, StickerBean.ItemBean item, StickerAdapter.OnStickerSelectListener listener, int position) {
        this.adapter = adapter;
        this.item = item;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onStickerClick(item, listener, position, view);
    }
}
