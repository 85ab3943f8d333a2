package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;

/**
 * The menu of a photo in a template cell: save it, cut it out, or remove it. Each button closes
 * the menu before the listener acts.
 */
public class ChangePictureDialog extends AlertDialog {
    private final Listener listener;

    public ChangePictureDialog(Context context, Listener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_picture);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
    }

    public void clickSave() {
        dismiss();
        listener.onSave();
    }

    public void clickCutout() {
        dismiss();
        listener.onEdit();
    }

    public void clickRemove() {
        dismiss();
        listener.onRemove();
    }

    public void clickCancel() {
        dismiss();
    }

    public interface Listener {
        void onSave();

        void onEdit();

        void onRemove();
    }
}
