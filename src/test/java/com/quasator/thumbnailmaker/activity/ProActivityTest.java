/*
 * Drives ProActivity with an intent whose "sku" extra names a BillingItem, then checks what a tap
 * on an unlock button leaves behind: each item's available() state, the static
 * ProActivity.justPurchased flag and the activity's result code. These statics live as long as the
 * JVM, so setUp clears the click lock, the context and the flag before each test, and tearDown
 * puts a fresh BillingClientListener back into BillingItem.mHelper. Each test idles the main
 * looper after the tap, so any work posted there has run before the asserts.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.billing.BillingClientListener;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.BillingItemTest;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.Debounce;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    @Before
    public void setUp() throws Exception {
        // Without this, a click lock left by an earlier test could make the first performClick
        // here do nothing.
        Debounce.reset();
        // This class has no @Config naming MyApplication as the application, so the static context
        // is set by hand.
        MyApplication.sContext = RuntimeEnvironment.getApplication();
        ProActivity.justPurchased = false;
    }

    @After
    public void tearDown() {
        // Undoes the swap that paidAnswerUnlocksTheChosenItem makes, so later tests see the
        // default billing helper again.
        BillingItem.mHelper = new BillingClientListener();
    }

    private ProActivity openFor(BillingItem item) {
        // The activity reads which item to offer from the "sku" extra, and setup() runs it up to
        // resumed, so its views exist on return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProActivity.class).putExtra("sku", item.getSKU());
        return Robolectric.buildActivity(ProActivity.class, intent).setup().get();
    }

    @Test
    public void buyingAStripItemThroughTheStandInUnlocksNothing() {
        ProActivity activity = openFor(BillingItem.ALL_FONTS_2);
        // Nothing lays the list out in this test, so it is measured at exactly 1000 by 1000 pixels
        // and laid out by hand before its first child can be fetched and clicked.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        activity.mRvPro.measure(size, size);
        activity.mRvPro.layout(0, 0, 1000, 1000);
        activity.mRvPro.getChildAt(0).performClick();
        // Tapping the first row opens a dialog, and getLatestDialog returns the most recently
        // shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_unlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the default helper in BillingItem.mHelper, the unlock tap closes the dialog but
        // unlocks nothing, sets no flag and leaves RESULT_CANCELED.
        assertFalse(dialog.isShowing());
        assertFalse(BillingItem.REMOVE_WATERMARK_2.available());
        assertFalse(ProActivity.justPurchased);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void paidAnswerUnlocksTheChosenItem() {
        // PaidBilling makes the purchase come back as paid; tearDown restores the default helper
        // afterwards.
        BillingItem.mHelper = new BillingItemTest.PaidBilling();
        ProActivity activity = openFor(BillingItem.ALL_SHAPE_2);
        activity.findViewById(R.id.tv_pro_unlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the item named in the intent becomes available; ALL_TEMPLATES_2 stays locked.
        assertTrue(BillingItem.ALL_SHAPE_2.available());
        assertFalse(BillingItem.ALL_TEMPLATES_2.available());
        assertTrue(ProActivity.justPurchased);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
