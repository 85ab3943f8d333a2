/*
 * A plain click listener that forwards each click, with its view, to EditNameDialog.onConfirmClick
 * on the dialog given at construction.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ForwardingClickThreeListener implements View.OnClickListener {
    private final EditNameDialog dialog;

    public ForwardingClickThreeListener(EditNameDialog editNameDialog) {
        this.dialog = editNameDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onConfirmClick(view);
    }
}
