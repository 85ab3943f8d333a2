/*
 * Routes a debounced click to the EditTextDialog's clickCancel.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTextDialogCancelClickListener extends DebouncingOnClickListener {
    final EditTextDialog_ViewBinding binding;
    final EditTextDialog dialog;

    EditTextDialogCancelClickListener(EditTextDialog_ViewBinding binding, EditTextDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The ButterKnife base skips clicks that arrive before its posted re-enable runnable has run,
     * on any debounced view.
     */
    @Override
    public void doClick(View view) {
        dialog.clickCancel();
    }
}
