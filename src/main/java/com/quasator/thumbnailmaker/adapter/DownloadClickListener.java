/*
 * Click listener for a card's heart icon that forwards the holder and bean to
 * FeaturedAdapter2.onDownloadClick. That method reads the heart's selected state to choose the
 * value passed to collectResource.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class DownloadClickListener implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;
    private final FeaturedAdapter2.FeaturedViewHolder holder;
    private final ResourceBean bean;

    public DownloadClickListener(FeaturedAdapter2 featuredAdapter2, FeaturedAdapter2.FeaturedViewHolder featuredViewHolder, ResourceBean resourceBean) {
        this.adapter = featuredAdapter2;
        this.holder = featuredViewHolder;
        this.bean = resourceBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onDownloadClick(this.holder, this.bean, view);
    }
}
