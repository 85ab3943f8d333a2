/*
 * Click handler for a card's collect icon: passes the bean fixed at bind time and the clicked view
 * to FeaturedAdapter.onLockClick, which toggles its collected state.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.CategoryBean;

public final class FeaturedLockClickListener implements View.OnClickListener {
    private final FeaturedAdapter adapter;
    private final CategoryBean.FeaturedsBean featured;

    public FeaturedLockClickListener(FeaturedAdapter adapter, CategoryBean.FeaturedsBean featured) {
        this.adapter = adapter;
        this.featured = featured;
    }

    @Override
    public final void onClick(View view) {
        adapter.onLockClick(featured, view);
    }
}
