/*
 * Shows one combo product with buy and restore buttons and keeps the button in step with billing
 * answers. The page on screen is kept in the static shown, so answers arriving through the static
 * access$ methods reach whichever page is open, or are dropped when none is. An answer of owned
 * sets RESULT_OK before the button is refreshed.
 */
package com.quasator.thumbnailmaker.purchase;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.util.ValueCallback;

/**
 * The special-combo page: one offer of all features, with buy and restore. Every billing answer
 * goes through SpecialComboResultConsumer to the page on screen.
 */
public class SpecialComboActivity extends AppCompatActivity {
    private static final BillingItem COMBO = BillingItem.VIP_PRO;
    /**
     * Latest created page. onDestroy clears it only while it still points at that page, so an
     * older page finishing late cannot blank a newer one.
     */
    private static SpecialComboActivity shown;

    private TextView mTvBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_activity_special_combo);
        shown = this;
        mTvBuy = findViewById(R.id.tv_combo_buy);
        findViewById(R.id.iv_combo_back).setOnClickListener(v -> finish());
        mTvBuy.setOnClickListener(v -> COMBO.purchase(this, new SpecialComboSaveListener(SpecialComboResultConsumer.INSTANCE)));
        findViewById(R.id.tv_combo_restore).setOnClickListener(
                v -> COMBO.query(new SpecialComboRestoreListener(SpecialComboResultConsumer.INSTANCE)));
        COMBO.query(new SpecialComboRefreshListener(SpecialComboResultConsumer.INSTANCE));
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    private void refresh() {
        boolean available = COMBO.available();
        // Owned disables buying and shows the unlocked label instead of the price.
        mTvBuy.setEnabled(!available);
        mTvBuy.setText(available ? getString(R.string.billing_unlocked)
                : getString(R.string.billing_combo_buy) + "  " + COMBO.getPrice());
    }

    /** After a query. */
    static void access$900(ValueCallback callback, boolean owned) {
        callback.accept(owned);
    }

    /** Shows the answer on the page, if one is open. */
    static void access$1000(Boolean owned) {
        SpecialComboActivity activity = shown;
        if (activity != null) {
            if (owned) {
                activity.setResult(RESULT_OK);
            }
            // runOnUiThread lets this be called from any thread, since refresh touches views.
            activity.runOnUiThread(activity::refresh);
        }
    }

    /** After a restore. */
    static void access$1100(ValueCallback callback, boolean owned) {
        callback.accept(owned);
    }

    /** After a purchase. */
    static void access$1200(ValueCallback callback, boolean owned) {
        callback.accept(owned);
    }
}
