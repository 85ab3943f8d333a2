package com.quasator.thumbnailmaker.dialog;

import android.view.View;

/**
 * Plain listener with no debouncing, so every click reaches onOkClick.
 */
final class NoQuotaOkListener implements View.OnClickListener {
    private final NoQuotaDialog dialog;

    NoQuotaOkListener(NoQuotaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onOkClick(view);
    }
}
