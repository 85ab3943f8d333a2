package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls clickCancel, so a rapid repeat click is dropped.
 */
class ImportCancelClickListener extends DebouncingOnClickListener {
    final ImportProjectDialog_ViewBinding binding;
    final ImportProjectDialog dialog;

    ImportCancelClickListener(ImportProjectDialog_ViewBinding binding, ImportProjectDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.clickCancel();
    }
}
