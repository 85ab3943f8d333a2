/*
 * Shows a full-screen menu of three making types plus cancel, with ButterKnife wiring the buttons.
 * Each type button goes through select, which closes the dialog and then hands the listener that
 * type's ordinal.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity.MakingType;

/**
 * Asks what to make for the community. The listener gets the MakingType ordinal of the choice;
 * cancel and a tap outside the menu just close it.
 */
public class UploadMenuDialog extends AlertDialog {
    private final OnUploadMenuItemListener listener;

    public UploadMenuDialog(Context context, OnUploadMenuItemListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_menu);
        // The window fills the screen, so rl_blank, bound to clickBlank, covers the area around
        // the menu and a tap there closes it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
    }

    private void select(MakingType type) {
        dismiss();
        // The listener gets a position, not the enum, so it must decode it with the same
        // MakingType order; reordering the enum changes the number sent.
        listener.onUploadMenuItemSelected(type.ordinal());
    }

    public void clickThumbnail() {
        select(MakingType.MAKING_THUMBNAIL);
    }

    public void clickChannel() {
        // The channel button maps to MAKING_BANNER.
        select(MakingType.MAKING_BANNER);
    }

    public void clickCover() {
        select(MakingType.MAKING_COVER);
    }

    public void clickBlank() {
        dismiss();
    }

    public void clickCancel() {
        dismiss();
    }

    public interface OnUploadMenuItemListener {
        void onUploadMenuItemSelected(int index);
    }
}
