package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;

/**
 * Tells where channel art is cut on each kind of device. Its one button closes it.
 */
public class ChannelHelpDialog extends AlertDialog {

    public ChannelHelpDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_channel_help);
        ButterKnife.bind(this);
    }

    public void clickClose() {
        dismiss();
    }
}
