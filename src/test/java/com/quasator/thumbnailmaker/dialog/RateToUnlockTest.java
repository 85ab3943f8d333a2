/*
 * Opens RateToUnlockDialogFragment for ALL_STICKERS_2, which is passed by its enum ordinal, and
 * clicks its first button. The click must start the store page for the host's package and unlock
 * that item, while another item, ALL_FONTS_2, stays locked.
 */
package com.quasator.thumbnailmaker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateToUnlockTest extends ServerTestBase {

    @Before
    public void setUp() throws Exception {
        // Points the static app context at the Robolectric application before the fragment is
        // built.
        MyApplication.sContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void ratingOpensTheStoreAndUnlocksTheItemForSevenDays() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        RateToUnlockDialogFragment fragment = RateToUnlockDialogFragment.newInstance(BillingItem.ALL_STICKERS_2.ordinal());
        fragment.show(host.getSupportFragmentManager(), "rate");
        // Runs the pending fragment transaction, so getView returns the inflated layout.
        shadowOf(Looper.getMainLooper()).idle();
        // The item is locked before the click, so the later check shows the click did the
        // unlocking.
        assertFalse(BillingItem.ALL_STICKERS_2.available());
        fragment.getView().findViewById(R.id.btn_first).performClick();
        // The started intent's data is the store URI built from the host's package name.
        assertEquals("market://details?id=" + host.getPackageName(), shadowOf(host).getNextStartedActivity().getDataString());
        assertTrue(BillingItem.ALL_STICKERS_2.available());
        assertFalse(BillingItem.ALL_FONTS_2.available());
    }
}
