/*
 * Shows a non-cancelable prompt. The yes button closes it and starts YTAccountTutorialActivity
 * from the stored activity, while the no button only closes it. Both handlers are attached through
 * ButterKnife's @OnClick bindings.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.YTAccountTutorialActivity;

public class YTBTipDialog extends AlertDialog {
    private Activity activity;

    public YTBTipDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ytb_tip);
        setCancelable(false);
        // Must come after setContentView, because binding looks the buttons up in the content that
        // is already set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_no)
    public void clickNo() {
        dismiss();
    }

    @OnClick(R.id.btn_yes)
    public void clickOk() {
        dismiss();
        activity.startActivity(new Intent(activity,
                YTAccountTutorialActivity.class));
    }

}
