/*
 * Captures a dialog type and a list position at construction. When the delete-confirm dialog
 * reports a confirm, it passes both to the static MainActivity.handleDialogButton, along with the
 * dialog and its int argument.
 */
package com.quasator.thumbnailmaker;

import android.app.Dialog;

import com.quasator.thumbnailmaker.dialog.DeleteConfirmDialogFragment;

public final class DialogButtonClickListener implements DeleteConfirmDialogFragment.ConfirmListener {

    private final int type;

    private final int position;

    public DialogButtonClickListener(int dialogType, int position) {
        this.type = dialogType;
        this.position = position;
    }

    @Override
    public final void onConfirm(Dialog dialog, int i) {
        MainActivity.handleDialogButton(type, position, dialog, i);
    }
}
