package com.quasator.thumbnailmaker.adapter;

/**
 * Runs ImageLoadListener.markLoaded on the UI thread for the item whose picture has loaded.
 */
final class ImageLoadedTask implements Runnable {
    private final ImageLoadListener listener;
    private final int position;
    private final FeaturedResultAdapter.FeaturedHolder holder;

    ImageLoadedTask(ImageLoadListener listener, int position, FeaturedResultAdapter.FeaturedHolder holder) {
        this.listener = listener;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.listener.markLoaded(this.position, this.holder);
    }
}
