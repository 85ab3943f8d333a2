package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;

/**
 * The menu of a layer. A text offers copy and edit text; a picture offers copy, change picture and
 * cut out; a shape only copy. Opened from the layer list (isEdit false), edit layer takes the place
 * of edit text, change picture and cut out. Every button closes the menu before it acts.
 */
public class EditTextDialog extends AlertDialog {
    private final boolean isText;
    private final boolean isShape;
    private final boolean isEdit;
    private final OnActionListener listener;

    public EditTextDialog(Context context, boolean isText, boolean isShape, boolean isEdit,
                          OnActionListener listener) {
        super(context, R.style.dialog);
        this.isText = isText;
        this.isShape = isShape;
        this.isEdit = isEdit;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        boolean picture = isEdit && !isText && !isShape;
        findViewById(R.id.tv_edit_text).setVisibility(isEdit && isText ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_edit_layer).setVisibility(isEdit ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_change_picture).setVisibility(picture ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_crop).setVisibility(picture ? View.VISIBLE : View.GONE);
    }

    public void clickMain() {
        dismiss();
    }

    public void clickCancel() {
        dismiss();
    }

    public void clickCopy() {
        dismiss();
        listener.onCopy();
    }

    public void clickEditText() {
        dismiss();
        listener.onEdit();
    }

    /**
     * From the layer list: the editing panel comes back, then the layer opens for editing.
     */
    public void clickEditLayer() {
        dismiss();
        listener.onShowPanel();
        listener.onEdit();
    }

    public void clickChangePicture() {
        dismiss();
        listener.onOpenImage();
    }

    public void clickCrop() {
        dismiss();
        listener.onEdit();
    }

    public interface OnActionListener {
        void onCopy();

        void onEdit();

        void onShowPanel();

        void onHidePanel();

        void onOpenImage();
    }
}
