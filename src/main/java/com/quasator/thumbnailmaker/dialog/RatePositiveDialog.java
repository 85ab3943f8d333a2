/*
 * Dialog for a positive rating answer. Ok opens the app's store listing, writes 10 to the
 * "save_count" preference, notifies the listener and dismisses; close only notifies and dismisses.
 * The listener may be null, and because the dialog is not cancelable one of the two buttons must
 * end it.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.data.AppPreferences;

public class RatePositiveDialog extends AlertDialog {

    private RateAskDialog.DismissListener listener;
    private Activity activity;

    public RatePositiveDialog(Activity context, RateAskDialog.DismissListener listener) {
        super(context,R.style.dialog);

        this.listener = listener;
        activity = context;
    }

    /**
     * Same market-then-web fallback as RateDialog.openAppStore, except that any Exception from the
     * first launch, not only ActivityNotFoundException, switches to the https URL.
     */
    public void openAppStore() {

        String packageName = activity.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception anfe) {
            // Market link is invalid. Try web link.
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void clickOk() {
        openAppStore();
        // The shared AppPreferences.editor must be set up before this click; apply() saves the
        // value in the background.
        AppPreferences.editor.putInt("save_count",10).apply();
        // The listener runs before dismiss in both button handlers.
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_positive);
        ButterKnife.bind(this);
        setCancelable(false);
    }
}
