/*
 * Runnable that calls CollectAdapter.refreshSelectCollect each time it runs, so that refresh can
 * be queued for later.
 */
package com.quasator.thumbnailmaker.adapter;

public final class ReloadRunnableF implements Runnable {
    private final CollectAdapter adapter;

    public ReloadRunnableF(CollectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.refreshSelectCollect();
    }
}
