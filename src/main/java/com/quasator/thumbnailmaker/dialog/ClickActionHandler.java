package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

/**
 * Tells that the library download failed and offers retry or exit. Back does nothing, so one of
 * the two buttons must be chosen; each closes the dialog before the listener acts.
 */
public class ClickActionHandler extends AlertDialog {
    private final ExitConfirmListener listener;

    public ClickActionHandler(Activity activity, ExitConfirmListener listener) {
        super(activity, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.dlg_download_failed);
        TextView btnYes = findViewById(R.id.btn_yes);
        btnYes.setText(R.string.dlg_retry);
        btnYes.setOnClickListener(new ConfirmClickForwarder(this));
        TextView btnNo = findViewById(R.id.btn_no);
        btnNo.setText(R.string.dlg_exit);
        btnNo.setOnClickListener(new CancelClickForwarder(this));
    }

    public void onConfirmClick(View view) {
        dismiss();
        listener.onRetry();
    }

    public void onCancelClick(View view) {
        dismiss();
        listener.onExitConfirmed();
    }

    public interface ExitConfirmListener {
        void onRetry();

        void onExitConfirmed();
    }
}
