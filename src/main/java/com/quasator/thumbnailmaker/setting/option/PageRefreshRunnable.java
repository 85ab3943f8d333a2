/*
 * Runnable that calls refreshPage() on the PicOpOptionActivity given at construction each time it
 * is run.
 */
package com.quasator.thumbnailmaker.setting.option;

public final class PageRefreshRunnable implements Runnable {

    private final PicOpOptionActivity activity;

    public PageRefreshRunnable(PicOpOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshPage();
    }
}
