/*
 * A dialog fragment that offers to unlock one BillingItem, chosen by its ordinal, in return for
 * rating the app. onCreateView builds the title and description from string resources and the
 * item's name, and wires the two buttons through click forwarders. unlockWithTrial applies the
 * feature, opens the store listing, dismisses the dialog and records a trial start stamped with
 * server time or the local clock. The instance must come from newInstance so that its arguments
 * bundle exists.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.NetworkUtil;
import com.quasator.thumbnailmaker.common.ProductFeatureActions;

import java.util.concurrent.TimeUnit;

public class RateToUnlockDialogFragment extends DialogFragment {

    /**
     * Tries the store app's market: URI first; when no activity can handle it, opens the same
     * listing as a web page. An exception from that second start propagates to the caller.
     */
    public static void openStoreListing(Activity activity) {
        final String appPackageName = activity.getPackageName();

        Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(webIntent);
        }
    }
    public static RateToUnlockDialogFragment newInstance(int billingItemIndex) {
        RateToUnlockDialogFragment f = new RateToUnlockDialogFragment();
        Bundle args = new Bundle();
        args.putInt("billing_item_index", billingItemIndex);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);

        final View rootView = inflater.inflate(R.layout.dialog_frag_rate_to_unlock, container, false);

        String titlePrefix = getString(R.string.dialog_rate_to_unlock_title_prefix_unlock);
        String descPrefix = getString(R.string.dialog_rate_to_unlock_desc_prefix_unlock);

        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent, so a missing index falls back to the first
        // BillingItem; an index past the last constant throws at values()[...].
        int iBillingItem = bundle.getInt("billing_item_index");

        // The two removal items use the "remove" wording instead of the "unlock" prefixes.
        if (iBillingItem == BillingItem.REMOVE_ADS.ordinal()
            || iBillingItem == BillingItem.REMOVE_WATERMARK.ordinal()) {
            titlePrefix = getString(R.string.dialog_rate_to_unlock_title_prefix_remove);
            descPrefix = getString(R.string.dialog_rate_to_unlock_desc_prefix_remove);
        }

        final BillingItem billingItem = BillingItem.values()[iBillingItem];

        String productName = getString(billingItem.getItemNameRes());

        // Both parts are trimmed and joined by one space; for example, a prefix "Unlock " and a
        // name "Fonts" give "Unlock Fonts".
        String title = titlePrefix.trim() + " " + productName.trim();

        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        final String descFormat = getString(R.string.dialog_rate_to_unlock_desc_format);
        final String desc = descPrefix + " " + productName;

        TextView tvDesc = rootView.findViewById(R.id.tv_desc);
        // desc is passed as the first argument to the resource's format string.
        String descText = String.format(descFormat, desc);

        tvDesc.setText(descText);

        EventLogger.logRateEnter();

        final Button btnRate = rootView.findViewById(R.id.btn_first);
        btnRate.setOnClickListener(new ItemClickForwarder(this, billingItem));

        final Button btnSince = rootView.findViewById(R.id.btn_save);
        btnSince.setOnClickListener(new SecondaryClickForwarder(this));

        return rootView;
    }

    /**
     * Committing with state loss allowed means showing the dialog after the activity has saved its
     * state does not throw; such a transaction can be lost if that state is later restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    public void unlockWithTrial(BillingItem billingItem, View button) {

        ProductFeatureActions.applyProductFeature(billingItem);
        EventLogger.logRateUnlock();
        openStoreListing(getActivity());
        getActivity();

        dismiss();

        // Waits up to 3 seconds for server time; a result of 0 is treated as no answer and
        // replaced by the device clock.
        final long tmpTime = NetworkUtil.getServerTimeWithTimeout(3L, TimeUnit.SECONDS);
        final long serverNow = tmpTime == 0 ? System.currentTimeMillis() : tmpTime;

        // A single 200 ms countdown whose finish sets ThumbnailMakerActivity.rateTimerFinished.
        CountDownTimer ctDownTimer = new FreeTrialCountdownTimer(this, 200, 200) ;
        ctDownTimer.start();

        // The trial start is recorded only after the store has been opened and the dialog
        // dismissed.
        billingItem.update7DaysFreeTrial(true, serverNow);
    }

    public void onSaveClicked(View button) {

        dismiss();
    }

}
