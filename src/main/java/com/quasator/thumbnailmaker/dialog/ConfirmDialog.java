package com.quasator.thumbnailmaker.dialog;

import android.content.Context;

import com.quasator.thumbnailmaker.R;

/**
 * Asks to confirm message. OK closes it and tells the listener; cancel only closes it.
 */
public class ConfirmDialog extends TipDialog {

    public ConfirmDialog(Context context, String message, ActionListener listener) {
        super(context, message, context.getString(R.string.dlg_ok), context.getString(R.string.dlg_cancel), new TipDialogListener() {
            @Override
            public void onPositive() {
                listener.onConfirmed();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    public interface ActionListener {
        void onConfirmed();
    }
}
