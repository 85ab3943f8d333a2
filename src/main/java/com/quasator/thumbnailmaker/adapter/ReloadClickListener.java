/*
 * Forwards a tap on a card's reload icon to FeaturedAdapter2.onReloadClick. That method hides the
 * icon, shows the image view and asks Glide to load the bean's image again.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class ReloadClickListener implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;
    private final FeaturedAdapter2.FeaturedViewHolder holder;
    private final ResourceBean bean;

    public ReloadClickListener(FeaturedAdapter2 featuredAdapter2, FeaturedAdapter2.FeaturedViewHolder featuredViewHolder, ResourceBean resourceBean) {
        this.adapter = featuredAdapter2;
        this.holder = featuredViewHolder;
        this.bean = resourceBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onReloadClick(this.holder, this.bean, view);
    }
}
