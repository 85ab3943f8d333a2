/*
 * Forwards a tap on a card's author name to FeaturedAdapter2.onUserNameClick, which opens the
 * author's page when the bean has a user with a nickname.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class UserClickListener implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;
    private final ResourceBean bean;

    public UserClickListener(FeaturedAdapter2 featuredAdapter2, ResourceBean resourceBean) {
        this.adapter = featuredAdapter2;
        this.bean = resourceBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onUserNameClick(this.bean, view);
    }
}
