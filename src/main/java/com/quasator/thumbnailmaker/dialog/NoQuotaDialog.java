/*
 * Shows a non-cancelable message dialog with one button. The button dismisses the dialog and then
 * calls OkListener.onConfirm if a listener was given. The message and an optional button label are
 * applied in onCreate, and the highlighted flag switches the message to a red, fake-bold style.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

public class NoQuotaDialog extends AlertDialog {
    private String message;
    private String buttonText;
    private OkListener listener;
    private boolean highlighted;

    public NoQuotaDialog(Context context, String message, String buttonText, OkListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.message = message;
        this.buttonText = buttonText;
    }

    /**
     * Works like the four-argument constructor, which leaves highlighted false, but lets the
     * caller turn on the emphasized message style.
     */
    public NoQuotaDialog(Context context, String message, String buttonText,boolean highlighted,
                         OkListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.message = message;
        this.buttonText = buttonText;
        this.highlighted = highlighted;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_quota);
        setCancelable(false);
        setupViews();
    }

    private void setupViews() {
        TextView okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new NoQuotaOkListener(this));
        // A null or empty label keeps the button text from the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            okButton.setText(buttonText);
        }

        TextView descTV = findViewById(R.id.tv_desc);
        descTV.setText(message);
        if (highlighted) {
            descTV.setTextColor(Color.parseColor("#cc181e"));
            descTV.getPaint().setFakeBoldText(true);
        }
    }

    public void onOkClick(View view) {
        // Dismisses first, so the dialog is already closing when the callback runs. With a null
        // listener the button just closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }


    public interface OkListener {
        void onConfirm();
    }

}
