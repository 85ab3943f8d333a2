package com.quasator.thumbnailmaker.dialog;

import android.view.View;

/**
 * Plain listener with no debouncing, so every click reaches onNegativeClick.
 */
final class TipDialogNoListener implements View.OnClickListener {
    private final TipDialog dialog;

    TipDialogNoListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onNegativeClick(view);
    }
}
