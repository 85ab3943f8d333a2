/*
 * Confirmation dialog with yes and no buttons and a toggleable ll_save row whose selected state
 * works like a checkbox and starts unselected. Yes dismisses and passes that state to onConfirm;
 * no dismisses and calls onCancel. Butter Knife binds the row and its toggle, and bindButtons
 * wires yes and no after binding.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;

public class SaveTipDialog extends AlertDialog {

    @BindView(R.id.ll_save)
    LinearLayout mLlSave;

    private SaveTipCallback callback;

    public SaveTipDialog(Context context, SaveTipCallback callback) {
        super(context,R.style.dialog);
        this.callback = callback;
    }

    /**
     * Resets mLlSave to unselected each time it runs, so a new onCreate never keeps an earlier
     * choice.
     */
    private void bindButtons() {
        View btnYes = findViewById(R.id.btn_yes);
        ((TextView)btnYes).setOnClickListener(this::onYesClick);
        View btnNo = findViewById(R.id.btn_no);
        ((TextView)btnNo).setOnClickListener(this::onNoClick);
        mLlSave.setSelected(false);
    }

    public void onYesClick(View v){
        // The dialog is dismissed before the callback runs; if it is closed any other way, neither
        // callback runs.
        dismiss();
        if (callback != null) {
            callback.onConfirm(mLlSave.isSelected());
        }
    }

    public void onNoClick(View v){
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @OnClick(R.id.ll_save)
    public void clickSave(){
        mLlSave.setSelected(!mLlSave.isSelected());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_save_tip);
        ButterKnife.bind(this);
        bindButtons();
    }

    public interface SaveTipCallback{
        void onConfirm(boolean isShow);
        void onCancel();
    }
}
