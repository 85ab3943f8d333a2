package com.quasator.thumbnailmaker.adapter;

import android.view.View;

/**
 * Posted to the UI thread by ImageLoadListener2 when an item's image request fails.
 */
public final class ShowLoadedRunnable implements Runnable {
    private final FeaturedAdapter2.FeaturedViewHolder holder;

    public ShowLoadedRunnable(FeaturedAdapter2.FeaturedViewHolder featuredViewHolder) {
        this.holder = featuredViewHolder;
    }

    @Override
    public final void run() {
        // image failed to load: show the reload button instead of the image
        this.holder.reloadIcon.setVisibility(View.VISIBLE);
        this.holder.background.setVisibility(View.GONE);
    }
}
