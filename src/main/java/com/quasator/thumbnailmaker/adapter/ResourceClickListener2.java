/*
 * Click handler that holds a FeaturedAdapter2 and one ResourceBean, and on click passes the
 * resource and the clicked view to the adapter's onProfileClick.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class ResourceClickListener2 implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;
    private final ResourceBean resource;

    public ResourceClickListener2(FeaturedAdapter2 featuredAdapter2, ResourceBean resourceBean) {
        this.adapter = featuredAdapter2;
        this.resource = resourceBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onProfileClick(this.resource, view);
    }
}
