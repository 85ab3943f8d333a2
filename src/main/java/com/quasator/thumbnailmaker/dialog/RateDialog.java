/*
 * Shows a dialog that offers to unlock a billing item in return for rating the app. onCreate
 * inflates the layout, binds the title through Butter Knife and sets it from the item's name
 * resource. The rate button opens the store listing, starts a one-second RateCountDownTimer and
 * records a seven-day free trial on the item, stamped with server time or, when that call returns
 * 0, with device time. The later button only dismisses, and setCancelable(false) leaves the two
 * buttons as the only way to close the dialog.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.NetworkUtil;

import java.util.concurrent.TimeUnit;

public class RateDialog extends AlertDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Used to resolve strings and to launch the store intent.
     */
    private Activity activity;
    private BillingItem trialItem;

    public RateDialog(Activity activity, BillingItem item) {
        super(activity, R.style.dialog);

        this.activity = activity;
        trialItem = item;
    }

    /**
     * Removes every "Unlock" from the item's name and then adds "Unlock " in front, so "Pro Fonts"
     * becomes "Unlock Pro Fonts". It reads mTvTitle, so it must run after ButterKnife.bind.
     */
    private void updateTitle() {
        String template = activity.getString(trialItem.getItemNameRes());
        template = template.replace("Unlock","");
        mTvTitle.setText("Unlock "+ template);
    }

    /**
     * Tries the market: scheme first; if no activity handles it, the ActivityNotFoundException
     * switches to the https store page for the same package id.
     */
    public static void openAppStore(Activity activity) {
        Intent intent = null;
        Uri uri = null;
        String packageName = activity.getPackageName();
        uri = Uri.parse("market://details?id=" + packageName);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Market link is invalid. Try web link.
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }


    @OnClick(R.id.btn_save)
    public void clickLater() {
        dismiss();
    }

    @OnClick(R.id.btn_first)
    public void clickRate() {
        EventLogger.logRateUnlock();
        openAppStore(activity);
        dismiss();
        long appCurrentTime = NetworkUtil.getServerTimeWithTimeout(3, TimeUnit.SECONDS);
        // A result of 0 means no server time arrived within the 3-second timeout, so the device
        // clock is used instead.
        if (appCurrentTime == 0) {
            appCurrentTime = System.currentTimeMillis();
        }
        CountDownTimer timer = new RateCountDownTimer(this,1000,1000);
        timer.start();
        trialItem.update7DaysFreeTrial(true, appCurrentTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_frag_rate_to_unlock);
        setCancelable(false);
        // Binding has to follow setContentView because the bound views are looked up in the
        // inflated content.
        ButterKnife.bind(this);
        updateTitle();
        EventLogger.logRateEnter();
    }
}
