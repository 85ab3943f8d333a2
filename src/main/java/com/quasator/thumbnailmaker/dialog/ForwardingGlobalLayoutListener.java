/*
 * Calls EditNameDialog.adjustCursorVisibility after every layout pass of the view tree it is
 * registered with, so the call can repeat often.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.ViewTreeObserver;

public final class ForwardingGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final EditNameDialog dialog;

    public ForwardingGlobalLayoutListener(EditNameDialog editNameDialog) {
        this.dialog = editNameDialog;
    }

    @Override
    public final void onGlobalLayout() {
        this.dialog.adjustCursorVisibility();
    }
}
