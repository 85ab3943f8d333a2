/*
 * A plain click listener that calls onFirstClick on its DeleteConfirmDialogFragment, which reports
 * the first button's stored value to the confirm listener.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class DeleteConfirmFirstListener implements View.OnClickListener {
    private final DeleteConfirmDialogFragment fragment;

    public DeleteConfirmFirstListener(DeleteConfirmDialogFragment deleteConfirmDialogFragment) {
        this.fragment = deleteConfirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onFirstClick(view);
    }
}
