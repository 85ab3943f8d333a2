/*
 * Routes a debounced click to the EditTextDialog's clickEditLayer.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTextDialogEditLayerClickListener extends DebouncingOnClickListener {
    final EditTextDialog_ViewBinding binding;
    final EditTextDialog dialog;

    EditTextDialogEditLayerClickListener(EditTextDialog_ViewBinding binding, EditTextDialog dialog) {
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
        dialog.clickEditLayer();
    }
}
