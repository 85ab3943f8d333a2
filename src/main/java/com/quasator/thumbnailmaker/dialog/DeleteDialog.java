/*
 * Builds a yes/no confirmation on the shared tip layout. onCreate fills in the delete message and
 * button labels and hooks up both buttons. onDeleteClick closes the dialog and then calls onDelete
 * once, while the cancel button only dismisses.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

/**
 * Asks before deleting. Delete closes it and tells the listener; cancel only closes it.
 */
public class DeleteDialog extends AlertDialog {
    private final DeleteListener listener;

    public DeleteDialog(Context context, DeleteListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tip layout is shared, so text and labels are set here, after the views exist;
        // findViewById finds nothing before setContentView.
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.dlg_delete_message);
        TextView btnYes = findViewById(R.id.btn_yes);
        btnYes.setText(R.string.dlg_delete);
        btnYes.setOnClickListener(new ForwardingDeleteListener(this));
        TextView btnNo = findViewById(R.id.btn_no);
        btnNo.setText(R.string.dlg_cancel);
        // Cancel only dismisses, and the listener never hears of it, so a cancelled delete changes
        // nothing.
        btnNo.setOnClickListener(v -> dismiss());
    }

    public void onDeleteClick(View view) {
        dismiss();
        // Called after dismiss, so the dialog is already closing when the listener starts the
        // deletion.
        listener.onDelete();
    }

    public interface DeleteListener {
        void onDelete();
    }
}
