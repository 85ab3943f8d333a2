/*
 * Receives Glide's result for one card image and hands the UI work to the activity's main thread.
 * On success it posts ItemSelectRunnable with the position and holder. On failure it posts
 * ShowLoadedRunnable, which shows the reload icon and hides the image. Both callbacks return
 * false, so Glide still delivers the result to its target as usual.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

class ImageLoadListener2 implements com.bumptech.glide.request.RequestListener<Drawable> {
    final FeaturedAdapter2 adapter;
    final FeaturedAdapter2.FeaturedViewHolder holder;
    /**
     * The position at bind time, which markImageLoaded uses to look up the URL.
     */
    final int position;

    ImageLoadListener2(FeaturedAdapter2 featuredAdapter2, FeaturedAdapter2.FeaturedViewHolder featuredViewHolder, int i) {
        this.adapter = featuredAdapter2;
        this.holder = featuredViewHolder;
        this.position = i;
    }

    public void markImageLoaded(int i, FeaturedAdapter2.FeaturedViewHolder featuredViewHolder) {
        // Looks the URL up by the stored position, so the items list must still hold that index.
        this.adapter.loadedImages.put(this.adapter.items.get(i).getImageUrl(), true);
        featuredViewHolder.background.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean z) {
        Activity activity = this.adapter.activity;
        int i = this.position;
        FeaturedAdapter2.FeaturedViewHolder featuredViewHolder = this.holder;
        activity.runOnUiThread(new ItemSelectRunnable(this, i, featuredViewHolder));
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object obj, com.bumptech.glide.request.target.Target<Drawable> target, boolean z) {
        Activity activity = this.adapter.activity;
        FeaturedAdapter2.FeaturedViewHolder featuredViewHolder = this.holder;
        activity.runOnUiThread(new ShowLoadedRunnable(featuredViewHolder));
        return false;
    }
}
