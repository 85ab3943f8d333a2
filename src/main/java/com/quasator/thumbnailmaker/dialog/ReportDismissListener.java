/*
 * Click listener that forwards every click, together with the clicked view, to
 * UserInfoDialog.onCloseClick.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ReportDismissListener implements View.OnClickListener {
    private final UserInfoDialog actions;

    public ReportDismissListener(UserInfoDialog userInfoDialog) {
        this.actions = userInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        this.actions.onCloseClick(view);
    }
}
