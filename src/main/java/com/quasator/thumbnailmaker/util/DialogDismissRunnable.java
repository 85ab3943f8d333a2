/*
 * Runnable that dismisses the captured DownloadingDialog when run, so the dismissal can be posted
 * to a handler or another thread.
 */
package com.quasator.thumbnailmaker.util;

import com.quasator.thumbnailmaker.dialog.DownloadingDialog;

public final class DialogDismissRunnable implements Runnable {
    private final DownloadingDialog dialog;

    public DialogDismissRunnable(DownloadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
