package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

/**
 * Shows the download progress of the cut-out library. Only its cancel button closes it before
 * markReady; the listener then hears whether loading had finished.
 */
public class ProgressDialog extends AlertDialog {
    private final ToggleDialog.ToggleListener listener;
    private ProgressBar progressBar;
    private TextView progressText;
    private boolean ready;

    public ProgressDialog(Activity activity, String filePath, ToggleDialog.ToggleListener listener) {
        super(activity, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
        progressBar = findViewById(R.id.pb_progress);
        progressText = findViewById(R.id.tv_progress);
        findViewById(R.id.tv_cancel).setOnClickListener(new ViewClickForwarder(this));
    }

    /**
     * progress is a percentage, 0 to 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    /**
     * The library is loaded: the dialog closes, and a later cancel no longer stops anything.
     */
    public void markReady() {
        ready = true;
        dismiss();
    }

    public void onViewClick(View view) {
        dismiss();
        listener.onSwitchChanged(ready);
    }
}
