/*
 * A plain click listener that forwards each click, with its view, to EditNameDialog.onCancelClick
 * on the dialog given at construction.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ForwardingClickTwoListener implements View.OnClickListener {
    private final EditNameDialog dialog;

    public ForwardingClickTwoListener(EditNameDialog editNameDialog) {
        this.dialog = editNameDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
