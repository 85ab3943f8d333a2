/*
 * Shows three billing products, each with its own buy button, and queries all three on start. Each
 * purchase or query answer comes back through one of the three per-product state methods. These
 * set RESULT_OK when the product is owned and then redraw the buttons on the UI thread. A later
 * answer of not owned never clears an earlier RESULT_OK.
 */
package com.quasator.thumbnailmaker.purchase;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BillingItem;

/**
 * The template-pack page: three products, the template pack under its two SKUs and all features.
 * Owning any of them returns RESULT_OK.
 */
public class TempletProActivity extends AppCompatActivity {
    private static final BillingItem FIRST = BillingItem.ALL_TEMPLATES_2;
    private static final BillingItem SECOND = BillingItem.ALL_TEMPLATES;
    private static final BillingItem THIRD = BillingItem.VIP_PRO_2;

    private TextView mTvFirst;
    private TextView mTvSecond;
    private TextView mTvThird;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_activity_templet_pro);
        mTvFirst = findViewById(R.id.tv_templet_first);
        mTvSecond = findViewById(R.id.tv_templet_second);
        mTvThird = findViewById(R.id.tv_templet_third);
        findViewById(R.id.iv_templet_back).setOnClickListener(v -> finish());
        mTvFirst.setOnClickListener(v -> FIRST.purchase(this, new TempletProFirstProductListener(this)));
        mTvSecond.setOnClickListener(v -> SECOND.purchase(this, new TempletProSecondProductListener(this)));
        mTvThird.setOnClickListener(v -> THIRD.purchase(this, new TempletProThirdProductListener(this)));
        // Queried at start so each button can show owned or its price before any tap; each answer
        // redraws all three buttons.
        FIRST.query(new TempletProFirstProductListener(this));
        SECOND.query(new TempletProSecondProductListener(this));
        THIRD.query(new TempletProThirdProductListener(this));
    }

    public void onFirstProductState(boolean owned) {
        onProductState(owned);
    }

    public void onSecondProductState(boolean owned) {
        onProductState(owned);
    }

    public void onThirdProductState(boolean owned) {
        onProductState(owned);
    }

    private void onProductState(boolean owned) {
        if (owned) {
            setResult(RESULT_OK);
        }
        // Posted with runOnUiThread so the redraw runs on the UI thread whichever thread delivers
        // the answer.
        runOnUiThread(new TempletProRefreshTask(this));
    }

    public void refresh() {
        show(mTvFirst, FIRST);
        show(mTvSecond, SECOND);
        show(mTvThird, THIRD);
    }

    private void show(TextView view, BillingItem item) {
        boolean available = item.available();
        // An owned product disables its button and reads as unlocked. Otherwise the label is the
        // product name, two spaces and the price.
        view.setEnabled(!available);
        view.setText(available ? getString(R.string.billing_unlocked)
                : getString(item.getItemNameRes()) + "  " + item.getPrice());
    }
}
