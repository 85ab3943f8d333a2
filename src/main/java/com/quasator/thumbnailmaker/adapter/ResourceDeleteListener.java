/*
 * Click handler holding one ResourceBean; on click it calls CollectAdapter.applyTemplate with that
 * bean and the clicked view, and keeps no other state.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class ResourceDeleteListener implements View.OnClickListener {
    private final CollectAdapter adapter;
    private final ResourceBean resource;

    public ResourceDeleteListener(CollectAdapter adapter, ResourceBean resource) {
        this.adapter = adapter;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.applyTemplate(resource, view);
    }
}
