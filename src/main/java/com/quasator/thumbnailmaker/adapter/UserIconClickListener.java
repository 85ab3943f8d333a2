package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * A tap on the author's initial of a search result, passed to FeaturedResultAdapter.onIconClick with the item bound.
 */
public final class UserIconClickListener implements View.OnClickListener {
    private final FeaturedResultAdapter adapter;
    private final ResourceBean resource;

    public UserIconClickListener(FeaturedResultAdapter adapter, ResourceBean resource) {
        this.adapter = adapter;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.onIconClick(resource, view);
    }
}
