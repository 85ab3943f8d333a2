/*
 * Packs a position and a holder into a Runnable, so the load-complete call can be queued and made
 * later on whichever thread runs it; each run repeats the same call.
 */
package com.quasator.thumbnailmaker.adapter;

/**
 * Calls ImageLoadListener2.markImageLoaded with the position and FeaturedAdapter2 holder captured at
 * creation.
 */
public final class ItemSelectRunnable implements Runnable {
    private final ImageLoadListener2 adapter;
    private final int position;
    private final FeaturedAdapter2.FeaturedViewHolder listener;

    public ItemSelectRunnable(ImageLoadListener2 adapter, int position, FeaturedAdapter2.FeaturedViewHolder listener) {
        this.adapter = adapter;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void run() {
        adapter.markImageLoaded(position, listener);
    }
}
