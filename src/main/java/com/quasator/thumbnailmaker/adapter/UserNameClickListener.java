package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * A tap on the author's name of a search result, passed to FeaturedResultAdapter.onNameClick with the item bound.
 */
public final class UserNameClickListener implements View.OnClickListener {
    private final FeaturedResultAdapter adapter;
    private final ResourceBean resource;

    public UserNameClickListener(FeaturedResultAdapter adapter, ResourceBean resource) {
        this.adapter = adapter;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        adapter.onNameClick(resource, view);
    }
}
