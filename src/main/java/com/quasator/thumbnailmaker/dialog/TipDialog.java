/*
 * Shows a two-button prompt and reports the choice through TipDialogListener. The constructor only
 * stores the texts and the listener. onCreate inflates the layout, and setupViews fills in the
 * labels and wires the buttons to onPositiveClick and onNegativeClick, both of which dismiss
 * before calling the listener.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

public class TipDialog extends AlertDialog {

    public TipDialog(Context context, String message, String positive, String negative,
                     TipDialogListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.message = message;
        this.positiveText = positive;
        this.negativeText = negative;
    }

    private String message;
    private String positiveText;
    private String negativeText;
    private TipDialogListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable is not called, so the dialog keeps the default and a back press can close
        // it without either callback running.
        setContentView(R.layout.dialog_tip);
        setupViews();
    }

    private void setupViews() {
        TextView btnYes = findViewById(R.id.btn_yes);
        // Button labels are set even when null, which leaves a button blank, while the message is
        // set only when it is non-null.
        btnYes.setText(positiveText);
        btnYes.setOnClickListener(new TipDialogYesListener(this));

        TextView contentTV = findViewById(R.id.tv_content);
        if (this.message != null) {
            contentTV.setText(message);
        }

        TextView btnNo = findViewById(R.id.btn_no);
        btnNo.setText(negativeText);
        btnNo.setOnClickListener(new TipDialogNoListener(this));
    }

    public void onPositiveClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onPositive();
        }
    }

    public void onNegativeClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onNegative();
        }
    }


    public interface TipDialogListener {
        void onPositive();
        void onNegative();

    }


}
