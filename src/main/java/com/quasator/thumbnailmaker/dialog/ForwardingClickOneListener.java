/*
 * A plain click listener that forwards each click, with its view, to
 * DownloadingDialog.onCancelClick on the dialog given at construction.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ForwardingClickOneListener implements View.OnClickListener {
    private final DownloadingDialog dialog;

    public ForwardingClickOneListener(DownloadingDialog downloadingDialog) {
        this.dialog = downloadingDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
