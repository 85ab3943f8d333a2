/*
 * Glide listener for a featured card's background image. Success posts an ImageLoadedTask and
 * failure an ImageFailedTask through the activity's runOnUiThread. Both callbacks return false, so
 * Glide still handles the target as it normally would.
 */
package com.quasator.thumbnailmaker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
	final FeaturedResultAdapter owner;
	final FeaturedResultAdapter.FeaturedHolder holder;
	final int position;

	ImageLoadListener(FeaturedResultAdapter owner, FeaturedResultAdapter.FeaturedHolder holder, int position) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
	}

	// Shows the reload button in place of the image after a failed load
	static void access$800(FeaturedResultAdapter.FeaturedHolder holder) {
		holder.reloadIcon.setVisibility(View.VISIBLE);
		holder.backgroundIcon.setVisibility(View.GONE);
	}

	@Override
	public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean
            isFirstResource) {
		owner.activity.runOnUiThread(new ImageLoadedTask(this, position, holder));
		return false;
	}

	@Override
	public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException glideException, Object model,
	                      com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
		owner.activity.runOnUiThread(new ImageFailedTask(holder));
		return false;
	}

	/**
	 * Records the row's URL in the adapter's loadedUrls so later binds of that URL show the image
	 * at once; the position indexes owner.results, so it must still point at the same bean.
	 */
	public void markLoaded(int position, FeaturedResultAdapter.FeaturedHolder holder) {
		owner.loadedUrls.put(owner.results.get(position).getImageUrl(), true);
		holder.backgroundIcon.setVisibility(View.VISIBLE);
	}
}
