/*
 * Binds one ResourceBean to a view's click; the bean and adapter are fixed at construction, so the
 * handler always reports the resource it was created for, together with the clicked view.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * Every click goes to FeaturedResultAdapter.onDownloadClick. This class does not count clicks
 * itself.
 */
public final class ResourceClickListener implements View.OnClickListener {
    private final FeaturedResultAdapter adapter;
    private final ResourceBean resource;

    public ResourceClickListener(FeaturedResultAdapter adapter, ResourceBean resource) {
        this.adapter = adapter;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.onDownloadClick(resource, view);
    }
}
