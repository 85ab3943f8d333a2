/*
 * Routes a view click to FeaturedAdapter2.onCommunityClick on the adapter given at construction,
 * passing the clicked view along.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    private final FeaturedAdapter2 adapter;

    public BackClickListener(FeaturedAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.onCommunityClick(view);
    }
}
