package com.quasator.thumbnailmaker.dialog;

import android.view.View;

/**
 * Plain listener with no debouncing, so every click reaches onPositiveClick.
 */
final class TipDialogYesListener implements View.OnClickListener {
    private final TipDialog dialog;

    TipDialogYesListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onPositiveClick(view);
    }
}
