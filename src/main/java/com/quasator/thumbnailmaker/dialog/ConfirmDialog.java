package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

/**
 * Asks to confirm message. OK closes it and tells the listener; cancel only closes it.
 */
public class ConfirmDialog extends AlertDialog {
    private final String message;
    private final ActionListener listener;

    public ConfirmDialog(Context context, String message, ActionListener listener) {
        super(context, R.style.dialog);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        TextView btnYes = findViewById(R.id.btn_yes);
        btnYes.setText(R.string.dlg_ok);
        btnYes.setOnClickListener(v -> {
            dismiss();
            listener.onConfirmed();
        });
        TextView btnNo = findViewById(R.id.btn_no);
        btnNo.setText(R.string.dlg_cancel);
        btnNo.setOnClickListener(v -> dismiss());
    }

    public interface ActionListener {
        void onConfirmed();
    }
}
