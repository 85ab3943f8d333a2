/*
 * Collects a content report from three toggleable reason buttons and a free-text problem field.
 * The submit button turns red when the trimmed text is not empty or a reason is selected and gray
 * otherwise, and a submit in the gray state is ignored. An accepted submit dismisses the dialog,
 * sends any text together with resourceId through MessageManager with a result toast on the UI
 * thread, and always passes the reason mask to ReportSubmitCallback. Butter Knife binds only the
 * radio list; initViews finds the other views after binding.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.MessageManager;
import com.prilaren.feedback.message.listener.SendListener;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.util.List;

public class ReportDialog extends AlertDialog {

    /**
     * Called on every accepted submit without a null check, so a non-null callback is needed.
     */
    private ReportSubmitCallback listener;
    private Activity activity;
    /**
     * Added to the feedback message text to identify the reported item.
     */
    private long resourceId;

    private EditText problemEditText;
    private View submitButton;

    @BindViews({R.id.rb_copyright, R.id.rb_sexual, R.id.rb_violent})
    List<RadioButton> radioButtonList;


    public ReportDialog(Activity context, long id, ReportSubmitCallback listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        activity = context;
        resourceId = id;
    }

    private void initViews() {
        problemEditText = findViewById(R.id.et_problem);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        submitButton = findViewById(R.id.btn_report);
        submitButton.setOnClickListener(this::onSubmitClick);
        for (int i = 0; i < radioButtonList.size(); i++) {
            final int index = i;
            // Selection is tracked with the view's selected state, not the RadioButton checked
            // state, so each button toggles on its own.
            radioButtonList.get(i).setOnClickListener((v)->{
                toggleReason(index,v);
            });
        }
        problemEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getSelectedReasons(){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < radioButtonList.size(); i++) {
            if (radioButtonList.get(i).isSelected()) {
                sb.append("1");
            } else {
                sb.append("0");
            }
        }
        return sb.toString();
    }

    public void toggleReason(int n, View v) {
        if (radioButtonList.get(n).isSelected()) {
            radioButtonList.get(n).setSelected(false);
        } else {
            radioButtonList.get(n).setSelected(true);
        }
        updateSubmitButton();
    }

    public void onCancelClick(View v) {
        dismiss();
    }

    public void showResultToast(boolean isError) {
        if (isError) {
            ToastUtils.showShortToast(activity.getString(R.string.network_error));
        } else {
            ToastUtils.showShortToast("Report successfully");
        }
    }

    public void updateSubmitButton() {
        // The "000" check matches the three bound buttons, and trimming means text made only of
        // spaces does not count.
        if (!TextUtils.isEmpty(problemEditText.getText().toString().trim()) || !(TextUtils.isEmpty(getSelectedReasons()) || getSelectedReasons().equals("000"))) {
            submitButton.setBackground(activity.getResources().getDrawable(R.drawable.dialog_btn_bg_second_red));
        } else {
            submitButton.setBackground(activity.getResources().getDrawable(R.drawable.dialog_btn_bg_second_gray));
        }
    }

    public void onSubmitClick(View v) {
        // The same condition negated, so the click does nothing exactly when the button is gray.
        if (TextUtils.isEmpty(problemEditText.getText().toString().trim()) && (TextUtils.isEmpty(getSelectedReasons()) || getSelectedReasons().equals("000"))) {
            return;
        }
        dismiss();
        // This check does not trim, so text made only of spaces is still sent when a reason is
        // also selected.
        if (!TextUtils.isEmpty(problemEditText.getText().toString())) {
            Message message = new Message();
            message.setMsgContent(problemEditText.getText().toString() + " resourceId: " + resourceId);
            message.setSendTime(System.currentTimeMillis());
            // The result is passed to showToastOnUiThread so the toast is shown on the UI thread.
            MessageManager.getInstance().sendMessage(message, new SendListener() {
                @Override
                public void onSent(boolean failed) {
                    showToastOnUiThread(failed);
                }
            });
        }
        // Runs right after sending starts, without waiting for onSent, and also runs when no
        // message was sent.
        listener.onReport(getSelectedReasons());
    }

    public void showToastOnUiThread(boolean isError) {
        activity.runOnUiThread(() -> showResultToast(isError));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewReport = LayoutInflater.from(activity).inflate(R.layout.dialog_report, null);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the AlertDialog bring up the
        // soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setView(getLayoutInflater().inflate(R.layout.dialog_report, null));
        // viewReport becomes the window content, and ButterKnife.bind and initViews find their
        // views in it.
        getWindow().setContentView(viewReport);
        ButterKnife.bind(this);
        initViews();
    }

    public interface ReportSubmitCallback {
        /**
         * Receives the mask string built by getSelectedReasons.
         */
        void onReport(String reportType);
    }
}
