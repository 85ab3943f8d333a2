package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * A tap on the picture of a search result, passed to FeaturedResultAdapter.onImageClick with the item bound.
 */
public final class ResultImageClickListener implements View.OnClickListener {
    private final FeaturedResultAdapter adapter;
    private final ResourceBean resource;

    public ResultImageClickListener(FeaturedResultAdapter adapter, ResourceBean resource) {
        this.adapter = adapter;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.onImageClick(resource, view);
    }
}
