package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;

/**
 * Asks how a saved project is taken in: as a project (confirmed) or only as its picture
 * (cancelled). Cancel and a tap outside the menu just close it.
 */
public class ImportProjectDialog extends AlertDialog {
    private final ImportProjectListener listener;

    public ImportProjectDialog(Context context, ImportProjectListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_project);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
    }

    public void clickAsProject() {
        dismiss();
        listener.onImportConfirmed();
    }

    public void clickAsPicture() {
        dismiss();
        listener.onImportCancelled();
    }

    public void clickMain() {
        dismiss();
    }

    public void clickCancel() {
        dismiss();
    }

    public interface ImportProjectListener {
        void onImportConfirmed();

        void onImportCancelled();
    }
}
