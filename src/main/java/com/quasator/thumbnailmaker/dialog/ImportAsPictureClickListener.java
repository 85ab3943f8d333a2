package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls clickAsPicture, so a rapid repeat click is dropped.
 */
class ImportAsPictureClickListener extends DebouncingOnClickListener {
    final ImportProjectDialog_ViewBinding binding;
    final ImportProjectDialog dialog;

    ImportAsPictureClickListener(ImportProjectDialog_ViewBinding binding, ImportProjectDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.clickAsPicture();
    }
}
