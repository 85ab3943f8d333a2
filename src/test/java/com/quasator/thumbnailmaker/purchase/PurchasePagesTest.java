/*
 * Drives the purchase screens under Robolectric. With the default BillingItem.mHelper a buy click
 * leaves the item unavailable. After BillingItemTest.PaidBilling is put into that static field, a
 * second click on the same page grants the item, disables the button and sets RESULT_OK. A further
 * test checks that TemplateFeatureDialog opens TempletProActivity for a result.
 */
package com.quasator.thumbnailmaker.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.billing.BillingClientListener;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.BillingItemTest;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.TemplateFeatureDialog;

import com.quasator.thumbnailmaker.dialog.Debounce;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PurchasePagesTest {

    @Before
    public void setUp() throws Exception {
        // Debounce keeps static state, so it is reset before each test; all tests start from the
        // same click state.
        Debounce.reset();
        // The static application context is set before any page is built, since the billing code
        // may read it.
        MyApplication.sContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // mHelper is static and the tests replace it, so a fresh default listener is put back
        // after each test.
        BillingItem.mHelper = new BillingClientListener();
    }

    @Test
    public void templatePackIsRefusedByTheStandInAndSoldWhenPaid() {
        TempletProActivity page = Robolectric.setupActivity(TempletProActivity.class);
        page.findViewById(R.id.tv_templet_first).performClick();
        // The first click goes through the default helper: the pack stays unavailable and the
        // page's result stays RESULT_CANCELED.
        assertFalse(BillingItem.ALL_TEMPLATES_2.available());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // The page reads the helper when it is clicked, so swapping it here changes the next click
        // on the same page.
        BillingItem.mHelper = new BillingItemTest.PaidBilling();
        page.findViewById(R.id.tv_templet_first).performClick();
        assertTrue(BillingItem.ALL_TEMPLATES_2.available());
        // Once the pack is owned, its button is disabled, so it cannot be bought twice.
        assertFalse(page.findViewById(R.id.tv_templet_first).isEnabled());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void templateFeatureDialogOpensThePackPageForItsResult() {
        Activity host = Robolectric.setupActivity(Activity.class);
        TemplateFeatureDialog dialog = new TemplateFeatureDialog(host);
        dialog.show();
        dialog.findViewById(R.id.tv_feature_one_time).performClick();
        // The click's effect is posted to the main looper; idling runs it before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(TempletProActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code is asserted so the host can tell this result apart from its other
        // requests.
        assertEquals(1010, started.requestCode);
    }

    @Test
    public void specialComboIsRefusedByTheStandInAndSoldWhenPaid() {
        SpecialComboActivity page = Robolectric.setupActivity(SpecialComboActivity.class);
        page.findViewById(R.id.tv_combo_buy).performClick();
        assertFalse(BillingItem.VIP_PRO.available());
        BillingItem.mHelper = new BillingItemTest.PaidBilling();
        page.findViewById(R.id.tv_combo_buy).performClick();
        // Refusal is checked on VIP_PRO and the sale on ALL_FONTS_2, so the combo's purchase is
        // seen through the fonts item it unlocks.
        assertTrue(BillingItem.ALL_FONTS_2.available());
        assertFalse(page.findViewById(R.id.tv_combo_buy).isEnabled());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
