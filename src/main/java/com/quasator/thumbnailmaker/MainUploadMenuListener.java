/*
 * Passes the int that UploadMenuDialog reports for a selected menu item, unchanged, to the
 * activity's handleUploadMenuItem.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.dialog.UploadMenuDialog;

public final class MainUploadMenuListener implements UploadMenuDialog.OnUploadMenuItemListener {
    private final MainActivity activity;

    public MainUploadMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onUploadMenuItemSelected(int i) {
        this.activity.handleUploadMenuItem(i);
    }
}
