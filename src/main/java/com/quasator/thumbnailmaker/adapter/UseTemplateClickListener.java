/*
 * Forwards a tap on a card's image to FeaturedAdapter2.onUseClick, which either shows the update
 * dialog or uses the template.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class UseTemplateClickListener implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;
    private final ResourceBean bean;

    public UseTemplateClickListener(FeaturedAdapter2 featuredAdapter2, ResourceBean resourceBean) {
        this.adapter = featuredAdapter2;
        this.bean = resourceBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onUseClick(this.bean, view);
    }
}
