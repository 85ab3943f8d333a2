/*
 * Shows a download progress dialog with a cancel button: onCreate inflates the layout and wires
 * the views, then setProgress updates the progress view, and cancelling dismisses the dialog
 * before telling the listener.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.view.ProgressView;

public class DownloadingDialog extends AlertDialog {

    private DownloadingListener listener;
    private ProgressView progressView;

    public DownloadingDialog(Context context, DownloadingListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    private void initViews() {

        findViewById(R.id.btn_cancel).setOnClickListener(new ForwardingClickOneListener(this));
        progressView = findViewById(R.id.progressView);
        // Starts the progress view at "0" so it has a value before the first setProgress call.
        progressView.setmProcess("0");
    }

    public void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setProgress(String progress) {

        // Calls made before onCreate are ignored, because progressView is still null until
        // initViews runs.
        if (progressView != null) {
            progressView.setmProcess(progress);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downloading);
        initViews();

    }

    public interface DownloadingListener {
        void onCancel();
    }

}
