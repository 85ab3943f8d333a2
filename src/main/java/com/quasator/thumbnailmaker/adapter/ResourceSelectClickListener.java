/*
 * Arguments reach onReloadClick as holder, resource, then clicked view. The captured references
 * are final, so when the holder is rebound to a different resource a new listener must be set,
 * otherwise clicks name the earlier resource.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * Hands the click to FeaturedResultAdapter.onReloadClick, along with the holder and
 * resource captured at creation.
 */
public final class ResourceSelectClickListener implements View.OnClickListener {
    private final FeaturedResultAdapter adapter;
    private final FeaturedResultAdapter.FeaturedHolder listener;
    private final ResourceBean resource;

    public ResourceSelectClickListener(FeaturedResultAdapter adapter, FeaturedResultAdapter.FeaturedHolder listener, ResourceBean resource) {
        this.adapter = adapter;
        this.listener = listener;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.onReloadClick(listener, resource, view);
    }
}
