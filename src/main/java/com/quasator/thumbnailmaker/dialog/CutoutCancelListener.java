/*
 * A plain click listener without debouncing that closes a CutoutBgDialog by calling its
 * onCancelClick with the clicked view.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class CutoutCancelListener implements View.OnClickListener {
    private final CutoutBgDialog dialog;

    public CutoutCancelListener(CutoutBgDialog cutoutBgDialog) {
        this.dialog = cutoutBgDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
