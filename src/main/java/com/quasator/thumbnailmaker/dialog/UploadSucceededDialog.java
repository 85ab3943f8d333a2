/*
 * Shows an upload-success message with one OK button; onOkClick dismisses the dialog, then calls
 * onOk when a listener is set.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;

public class UploadSucceededDialog extends AlertDialog {

    private UploadSucceededListener listener;

    public UploadSucceededDialog(Context context, UploadSucceededListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    /**
     * Only the OK button is wired here; no other view in the layout gets a listener.
     */
    private void initViews() {

        findViewById(R.id.btn_ok).setOnClickListener(new RecommendActionAListener(this));
    }

    public void onOkClick(View view) {
        // The dialog closes even when no listener is set; only the callback is skipped.
        dismiss();

        if (listener != null) {
            listener.onOk();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_suceeded);
        initViews();

    }


    public interface UploadSucceededListener {
        void onOk();
    }

}
