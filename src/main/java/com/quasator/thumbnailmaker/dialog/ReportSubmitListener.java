/*
 * Click listener that forwards every click, together with the clicked view, to
 * UserInfoDialog.onChannelClick.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ReportSubmitListener implements View.OnClickListener {
    private final UserInfoDialog actions;

    public ReportSubmitListener(UserInfoDialog userInfoDialog) {
        this.actions = userInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        this.actions.onChannelClick(view);
    }
}
