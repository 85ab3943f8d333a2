/*
 * A plain click listener that calls onSaveClick on its DeleteConfirmDialogFragment, which reports
 * the second button's stored value to the confirm listener.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class DeleteConfirmSaveListener implements View.OnClickListener {
    private final DeleteConfirmDialogFragment fragment;

    public DeleteConfirmSaveListener(DeleteConfirmDialogFragment deleteConfirmDialogFragment) {
        this.fragment = deleteConfirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onSaveClick(view);
    }
}
