/*
 * Reports a failed upload with an optional custom title and offers cancel or retry; onCreate
 * inflates the layout, then initViews wires both buttons and sets the title.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

public class UploadFailedDialog extends AlertDialog {

    private UploadFailedListener listener;
    private String message;

    public UploadFailedDialog(Context context, String message, UploadFailedListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.message = message;
    }

    private void initViews() {

        findViewById(R.id.btn_cancel).setOnClickListener(new RatePositiveActionAListener(this));

        TextView titleView = findViewById(R.id.tv_title);
        // A null message keeps the title text that the layout supplies.
        if (message != null) {
            titleView.setText(message);
        }

        findViewById(R.id.btn_try_again).setOnClickListener(new RatePositiveActionBListener(this));
    }

    /**
     * Cancel closes the dialog without any callback, so the caller is not told.
     */
    public void onCancelClick(View view) {
        dismiss();
    }

    public void onRetryClick(View view) {

        // Retry dismisses and calls onRetry only when a listener is set; without one the dialog
        // stays open.
        if (listener != null) {

            dismiss();
            listener.onRetry();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_failed);
        initViews();

    }


    public interface UploadFailedListener {
        void onRetry();
    }

}
