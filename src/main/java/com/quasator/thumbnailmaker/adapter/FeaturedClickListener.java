/*
 * Click handler for one featured card: holds the adapter and that card's bean, and passes both,
 * plus the clicked view, to FeaturedAdapter.onFeaturedClick.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.CategoryBean;

public final class FeaturedClickListener implements View.OnClickListener {
    private final FeaturedAdapter adapter;
    private final CategoryBean.FeaturedsBean featured;

    public FeaturedClickListener(FeaturedAdapter adapter, CategoryBean.FeaturedsBean featured) {
        this.adapter = adapter;
        this.featured = featured;
    }

    @Override
    public final void onClick(View view) {
        adapter.onFeaturedClick(featured, view);
    }
}
