/*
 * Click listener for a card's like count that forwards the holder and bean to
 * FeaturedAdapter2.onPurchaseClick. That method, like the heart icon's path, ends in
 * downloadTemplate, so the same selected-state rule picks the value.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class LikeClickListener implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;
    private final FeaturedAdapter2.FeaturedViewHolder holder;
    private final ResourceBean bean;

    public LikeClickListener(FeaturedAdapter2 featuredAdapter2, FeaturedAdapter2.FeaturedViewHolder featuredViewHolder, ResourceBean resourceBean) {
        this.adapter = featuredAdapter2;
        this.holder = featuredViewHolder;
        this.bean = resourceBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onPurchaseClick(this.holder, this.bean, view);
    }
}
