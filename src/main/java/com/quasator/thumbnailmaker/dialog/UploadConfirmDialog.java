/*
 * Confirms an upload before it starts: cancel only dismisses, upload records a count step,
 * dismisses and tells the listener, and the terms link just notifies the listener.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.CountActions;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;

public class UploadConfirmDialog extends AlertDialog {

    private UploadConfirmListener listener;

    public UploadConfirmDialog(Context context, UploadConfirmListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    private void initViews() {

        findViewById(R.id.btn_cancel).setOnClickListener((View v) ->{
            onCancelClick(v);
        });

        findViewById(R.id.btn_ok).setOnClickListener((View v) ->{
            onUploadClick(v);
        });

        findViewById(R.id.tv_terms_of_use).setOnClickListener((View v) ->{
            onTermsClick(v);
        });

    }

    public void onCancelClick(View view) {

        dismiss();
    }

    public void onUploadClick(View view) {
        // With no listener the tap does nothing: no step is counted and the dialog stays open.
        if (listener != null) {


            CountActions.stepOne(PaintBoardFrameLayout.countKey);

            // Dismissal comes before the callback, so the listener runs with this dialog already
            // closing.
            dismiss();

            listener.onUploadConfirmed();
        }
    }

    public void onTermsClick(View view) {

        // The terms link does not dismiss, so the dialog is still showing while the listener
        // handles it.
        if (listener != null) {
            listener.onTermsOfUse();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);
        initViews();

    }


    public interface UploadConfirmListener {
        void onUploadConfirmed();

        void onTermsOfUse();
    }

}
