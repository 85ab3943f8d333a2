/*
 * A plain click listener that forwards each click and its view to DeleteDialog.onDeleteClick on
 * the dialog passed to the constructor.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ForwardingDeleteListener implements View.OnClickListener {
    private final DeleteDialog dialog;

    public ForwardingDeleteListener(DeleteDialog deleteDialog) {
        this.dialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onDeleteClick(view);
    }
}
