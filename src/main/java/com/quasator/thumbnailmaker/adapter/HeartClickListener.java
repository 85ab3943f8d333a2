package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * A tap on the heart of a search result, passed to FeaturedResultAdapter.onResultClick with the item bound.
 */
public final class HeartClickListener implements View.OnClickListener {
    private final FeaturedResultAdapter adapter;
    private final FeaturedResultAdapter.FeaturedHolder holder;
    private final ResourceBean resource;

    public HeartClickListener(FeaturedResultAdapter adapter, FeaturedResultAdapter.FeaturedHolder holder, ResourceBean resource) {
        this.adapter = adapter;
        this.holder = holder;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.onResultClick(holder, resource, view);
    }
}
