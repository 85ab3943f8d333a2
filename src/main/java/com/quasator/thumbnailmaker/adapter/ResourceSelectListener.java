/*
 * The bean is final and set once, so a recycled row must get a new listener when it shows another
 * resource; the clicked view is passed along as the second argument.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * Hands the resource captured at creation to CollectAdapter.onItemClick.
 */
public final class ResourceSelectListener implements View.OnClickListener {
    private final CollectAdapter adapter;
    private final ResourceBean resource;

    public ResourceSelectListener(CollectAdapter adapter, ResourceBean resource) {
        this.adapter = adapter;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClick(resource, view);
    }
}
