package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.purchase.TempletProActivity;

/**
 * Offers the template pack. Buying it opens TempletProActivity under request 1010, whose
 * RESULT_OK closes this dialog (ResourceDownloadActivity.onActivityResult).
 */
public class TemplateFeatureDialog extends AlertDialog {
    private final Activity activity;

    public TemplateFeatureDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_dialog_template_feature);
        ButterKnife.bind(this);
    }

    public void clickOneTime() {
        activity.startActivityForResult(new Intent(activity, TempletProActivity.class), 1010);
    }

    /** Goes on with the free templates. */
    public void clickUseFreeFeature() {
        dismiss();
    }

    public void clickDown() {
        dismiss();
    }

    /** The title leads to the full pro page. */
    public void clickTitle() {
        ProActivity.start(activity, 0, BillingItem.ALL_TEMPLATES_2.getSKU());
    }

    public void clickDismiss() {
        dismiss();
    }
}
