/*
 * Exercises BillingItem's purchase, query, result handling and seven-day trial against
 * BillingClientListener answers, and records each boolean an item reports in states so both the
 * order and the values can be checked. BillingItem.mHelper is static, so tearDown puts a default
 * listener back after tests that install PaidBilling. Items are enum constants, so an unlock made
 * by one test stays visible to later tests in the same JVM, and the tests mostly check different
 * items. MyApplication.sContext is pointed at the Robolectric application before each test.
 */
package com.quasator.thumbnailmaker.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasator.thumbnailmaker.billing.BillingClientListener;
import com.quasator.thumbnailmaker.billing.BillingResult;
import com.quasator.thumbnailmaker.billing.PurchaseDetails;
import com.quasator.thumbnailmaker.billing.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingItemTest {
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000; the L keeps the product in long
     * arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Test code only: a store that sells every SKU asked for and reports them owned. */
    public static class PaidBilling extends BillingClientListener {
        @Override
        public void purchase(Activity activity, String sku, PurchaseResultListener listener) {
            // Answers at once, inside purchase, with a success whose purchase names the requested
            // SKU, so the item's callback has run before purchase returns.
            listener.onPurchaseResult(new BillingResult(true), new PurchaseInfo(sku));
        }
    }

    /**
     * Each boolean an item reports, in the order of the calls.
     */
    private final List<Boolean> states = new ArrayList<>();

    @Before
    public void setUp() {
        MyApplication.sContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Without this reset, PaidBilling in the static field would sell items in every later
        // test.
        BillingItem.mHelper = new BillingClientListener();
    }

    @Test
    public void purchaseThroughTheStandInUnlocksNothing() {
        BillingItem.ALL_FONTS_2.purchase(null, states::add);
        BillingItem.ALL_FONTS_2.query(states::add);
        // One false for each call: the default listener grants nothing, whether asked to buy or to
        // query.
        assertEquals(List.of(false, false), states);
        assertFalse(BillingItem.ALL_FONTS_2.available());
    }

    @Test
    public void paidAnswerUnlocksOnlyThatItem() {
        BillingItem.mHelper = new PaidBilling();
        // PaidBilling answers synchronously, so states already holds the result when the next line
        // runs.
        BillingItem.ALL_SHAPE_2.purchase(null, states::add);
        assertEquals(List.of(true), states);
        assertTrue(BillingItem.ALL_SHAPE_2.available());
        assertFalse(BillingItem.ALL_FILTER_2.available());
    }

    @Test
    public void successForAnotherSkuGrantsNothing() {
        // The result succeeds but names REMOVE_ADS's SKU rather than REMOVE_ADS_2's, so the item
        // reports false and stays locked: success alone grants nothing unless the SKU matches.
        BillingItem.REMOVE_ADS_2.handlePurchaseResult(null, states::add, new BillingResult(true),
                new PurchaseInfo(BillingItem.REMOVE_ADS.getSKU()));
        assertEquals(List.of(false), states);
        assertFalse(BillingItem.REMOVE_ADS_2.available());
    }

    @Test
    public void queryRestoresAndRevokesOwnership() {
        // A successful query that lists this SKU as owned, with a price for it, makes the item
        // available and stores that price.
        BillingItem.ALL_STICKERS_2.handleQueryResult(states::add, new BillingResult(true),
                new PurchaseDetails(Collections.singleton(BillingItem.ALL_STICKERS_2.getSKU()),
                        Collections.singletonMap(BillingItem.ALL_STICKERS_2.getSKU(), "$2.99")));
        assertTrue(BillingItem.ALL_STICKERS_2.available());
        assertEquals("$2.99", BillingItem.ALL_STICKERS_2.getPrice());
        // A failed query with null details reports the ownership it already has (true) and leaves
        // it in place.
        BillingItem.ALL_STICKERS_2.handleQueryResult(states::add, new BillingResult(false), null);
        assertTrue(BillingItem.ALL_STICKERS_2.available());
        // A fresh query through the default listener reports false and takes back the ownership
        // restored above.
        BillingItem.ALL_STICKERS_2.query(states::add);
        assertEquals(List.of(true, true, false), states);
        assertFalse(BillingItem.ALL_STICKERS_2.available());
    }

    @Test
    public void allFeaturesUnlockEachItem() {
        BillingItem.mHelper = new PaidBilling();
        // Buying VIP_PRO_2 also unlocks the other items; ALL_SHAPE_2 and REMOVE_WATERMARK_2 are
        // checked as samples.
        BillingItem.VIP_PRO_2.purchase(null, states::add);
        assertTrue(BillingItem.ALL_SHAPE_2.available());
        assertTrue(BillingItem.REMOVE_WATERMARK_2.available());
    }

    @Test
    public void sevenDayTrialOpensAndExpires() {
        long now = System.currentTimeMillis();
        // Started six days ago, the trial is inside its seven-day window, and it opens
        // ALL_FILTER_2 only.
        BillingItem.ALL_FILTER_2.update7DaysFreeTrial(true, now - 6 * DAY);
        assertTrue(BillingItem.ALL_FILTER_2.available());
        assertFalse(BillingItem.ALL_BRUSH_2.available());
        // 7 * DAY + 1000 is 604,801,000 ms, one second past the window, so the item locks again.
        BillingItem.ALL_FILTER_2.update7DaysFreeTrial(true, now - 7 * DAY - 1000);
        assertFalse(BillingItem.ALL_FILTER_2.available());
        BillingItem.ALL_FILTER_2.update7DaysFreeTrial(true, now);
        // Switching the trial off locks the item even though it was just restarted at the current
        // time.
        BillingItem.ALL_FILTER_2.update7DaysFreeTrial(false, 0);
        assertFalse(BillingItem.ALL_FILTER_2.available());
    }
}
