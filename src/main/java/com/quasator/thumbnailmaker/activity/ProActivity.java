package com.quasator.thumbnailmaker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.ProAdapter;
import com.quasator.thumbnailmaker.adapter.ScrollLinearLayoutManager;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.ProManager;

/**
 * The pro page: an endless strip of the pro items, which scrolls by itself until touched, and the
 * choices all features or the single item asked for (sku), each one-time or yearly.
 */
public class ProActivity extends AppCompatActivity {
    /** Set by the editor while this page opens; cleared when it closes. */
    public static boolean isOpening;
    /** Set by a successful purchase; read and cleared by the editor. */
    public static boolean justPurchased;

    public boolean itemClicked;
    public boolean autoScrolling = true;
    public int scrollPosition;
    public int scrollOffset;

    RecyclerView mRvPro;
    View mLlSingle;
    TextView mTvSingleName;
    View mLlAllOnetime;
    View mLlAllYearly;
    View mLlSingleOnetime;
    View mLlSingleYearly;
    View mLlSinglePro;
    TextView mTvUnlock;

    private BillingItem singleItem;
    private BillingItem selected = BillingItem.VIP_PRO_2;
    private ProScrollTimer scrollTimer;

    /** from is 0 for the general page, 1 when a locked item sent the user here; sku may be null. */
    public static void start(Context context, int from, String sku) {
        context.startActivity(new Intent(context, ProActivity.class).putExtra("from", from).putExtra("sku", sku));
    }

    public static void launch(Activity activity, int from, String sku) {
        start(activity, from, sku);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_activity_pro);
        ButterKnife.bind(this);
        String sku = getIntent().getStringExtra("sku");
        singleItem = sku == null ? null : ProManager.getInstance().getProItemsBySku().get(sku);
        if (singleItem == null) {
            mLlSingle.setVisibility(View.GONE);
        } else {
            mTvSingleName.setText(singleItem.getItemNameRes());
            EventLogger.logSubscriptionEnter(singleItem);
            selected = singleItem;
        }
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        mRvPro.setLayoutManager(layoutManager);
        mRvPro.setAdapter(new ProAdapter(this, ProManager.getInstance().getProItems(), new ProItemClickHandler(this)));
        mRvPro.addOnScrollListener(new ProScrollListener(this));
        mRvPro.setOnTouchListener(new ProTouchListener(this));
        scrollTimer = new ProScrollTimer(this, Integer.MAX_VALUE, 20, layoutManager);
        scrollTimer.start();
        refresh();
    }

    @Override
    protected void onDestroy() {
        scrollTimer.cancel();
        isOpening = false;
        super.onDestroy();
    }

    /** A touch stops the strip; on release it goes on from where the finger left it. */
    public boolean handleTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScrolling = false;
                scrollOffset = scrollPosition;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollPosition = scrollOffset;
                autoScrolling = true;
                break;
            default:
        }
        return false;
    }

    public void purchase(BillingItem item) {
        EventLogger.logSubscriptionClick(item);
        item.purchase(this, bought -> onPurchaseResult(item, bought));
    }

    private void onPurchaseResult(BillingItem item, boolean bought) {
        if (bought) {
            justPurchased = true;
            EventLogger.logSubscriptionUnlock(item);
            setResult(RESULT_OK);
        }
        runOnUiThread(this::refresh);
    }

    private void refresh() {
        mLlAllOnetime.setSelected(selected == BillingItem.VIP_PRO_2);
        mLlAllYearly.setSelected(selected == BillingItem.VIP_PRO);
        mLlSingleOnetime.setSelected(selected == singleItem);
        mLlSingleYearly.setSelected(singleItem != null && selected == yearlyOf(singleItem));
        mTvUnlock.setText(selected.available() ? R.string.billing_unlocked : R.string.billing_unlock);
    }

    /** The yearly twin of an item is its constant without "_2"; an item without one is its own. */
    private static BillingItem yearlyOf(BillingItem item) {
        for (BillingItem twin : BillingItem.values()) {
            if ((twin.name() + "_2").equals(item.name())) {
                return twin;
            }
        }
        return item;
    }

    private void select(BillingItem item) {
        selected = item;
        refresh();
    }

    public void clickBack() {
        finish();
    }

    public void clickPolicy() {
        startActivity(new Intent(this, PolicyActivity.class));
    }

    public void clickTermsOfUse() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-legal.example/termsofuse.pdf")));
    }

    /** The time-limited offer sells all features at once. */
    public void clickTimeLimitPro() {
        select(BillingItem.VIP_PRO_2);
        purchase(BillingItem.VIP_PRO_2);
    }

    public void clickUnlock() {
        purchase(selected);
    }

    public void selectAllOnetime() {
        EventLogger.logSubscriptionOnetimeClick();
        select(BillingItem.VIP_PRO_2);
    }

    public void selectAllYearly() {
        EventLogger.logSubscriptionYearlyClick();
        select(BillingItem.VIP_PRO);
    }

    public void selectSingleOnetime() {
        EventLogger.logSubscriptionOnetimeClick();
        select(singleItem);
    }

    public void selectSingleYearly() {
        EventLogger.logSubscriptionYearlyClick();
        select(yearlyOf(singleItem));
    }

    /** From the single item up to all features. */
    public void selectSinglePro() {
        select(BillingItem.VIP_PRO_2);
    }
}
