/*
 * Shows upload progress with a cancel button and a second clickable view. setProgress updates the
 * progress view after onCreate, onCancelClick dismisses and calls onCancel, and
 * onCancelUploadClick calls onCancelUpload while leaving the dialog open.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.view.ProgressView;

public class UploadingDialog extends AlertDialog {

    private UploadingListener listener;
    private ProgressView progressView;

    public UploadingDialog(Context context, UploadingListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    private void initViews() {

        findViewById(R.id.btn_cancel).setOnClickListener(new ReportMenuActionAListener(this));
        findViewById(R.id.tv_terms_of_use).setOnClickListener(new ReportMenuActionBListener(this));
        progressView = findViewById(R.id.progressView);
        // Starts the progress at "0" before any setProgress call.
        progressView.setmProcess("0");
    }

    public void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setProgress(String progress) {

        // Before onCreate progressView is null, so early progress values are dropped, not queued.
        if (progressView != null) {
            progressView.setmProcess(progress);
        }

    }

    public void onCancelUploadClick(View view) {
        // Unlike onCancelClick, this does not dismiss; the listener must close the dialog if
        // needed.
        if (listener != null) {
            listener.onCancelUpload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uploading);
        initViews();

    }

    public interface UploadingListener {
        void onCancelUpload();

        void onCancel();
    }

}
