/*
 * Runnable that calls CollectAdapter.refreshMyCollect each time it runs, so that refresh can be
 * queued for later.
 */
package com.quasator.thumbnailmaker.adapter;

public final class ReloadRunnableE implements Runnable {
    private final CollectAdapter adapter;

    public ReloadRunnableE(CollectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.refreshMyCollect();
    }
}
