/*
 * Click handler for one background card: captures the path, holder and position at bind time and
 * passes them with the clicked view to ThumbnailAdapter.onThumbnailClick, which selects an
 * existing file or starts a download.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class ThumbnailClickListener implements View.OnClickListener {
    private final ThumbnailAdapter adapter;
    private final String path;
    private final ThumbnailAdapter.ThumbnailViewHolder holder;
    private final int position;

    public ThumbnailClickListener(ThumbnailAdapter adapter, String path, ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onThumbnailClick(path, holder, position, view);
    }
}
