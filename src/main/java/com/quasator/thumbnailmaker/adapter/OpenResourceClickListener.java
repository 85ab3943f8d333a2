/*
 * Forwards a tap on a card's more icon to FeaturedAdapter2.onOpenResourceClick, which asks
 * MainActivity to show options for the bean's resource id.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class OpenResourceClickListener implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;
    private final ResourceBean bean;

    public OpenResourceClickListener(FeaturedAdapter2 featuredAdapter2, ResourceBean resourceBean) {
        this.adapter = featuredAdapter2;
        this.bean = resourceBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onOpenResourceClick(this.bean, view);
    }
}
