package com.quasator.thumbnailmaker.adapter;

/**
 * Shows the reload button on the UI thread for the item whose picture failed to load.
 */
final class ImageFailedTask implements Runnable {
    private final FeaturedResultAdapter.FeaturedHolder holder;

    ImageFailedTask(FeaturedResultAdapter.FeaturedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ImageLoadListener.access$800(this.holder);
    }
}
