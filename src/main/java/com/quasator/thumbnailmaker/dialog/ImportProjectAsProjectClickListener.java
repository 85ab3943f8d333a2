/*
 * Routes a debounced click to the ImportProjectDialog's clickAsProject.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImportProjectAsProjectClickListener extends DebouncingOnClickListener {
    final ImportProjectDialog_ViewBinding binding;
    final ImportProjectDialog dialog;

    ImportProjectAsProjectClickListener(ImportProjectDialog_ViewBinding binding, ImportProjectDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The ButterKnife base drops clicks on any debounced view until its posted re-enable runnable
     * runs, then calls this.
     */
    @Override
    public void doClick(View view) {
        dialog.clickAsProject();
    }
}
