/*
 * Robolectric tests that click through to screens from the places the app shows them:
 * MainActivity's tutorial link, top button and category grid, a RateAskDialog on a plain Activity,
 * and ProActivity's policy link. Each test checks the started activity with the inherited
 * nextStarted. Debounce is reset before and after each test so that click locks do not carry
 * between tests.
 */
package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.quasator.thumbnailmaker.activity.CategoryActivity;
import com.quasator.thumbnailmaker.activity.PolicyActivity;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.activity.YTAccountTutorialActivity;
import com.quasator.thumbnailmaker.activity.YTTutorialActivity;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.dialog.RateAskDialog;
import com.quasator.thumbnailmaker.dialog.YTBTipDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's top button, and screens opened by the first commit's own listeners from where
 * the app shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenCallersTest extends ServerTestBase {

    /** A click's lock lifts only when the main looper runs, so none is left for later tests. */
    @Before
    @After
    public void clicksOn() throws Exception {
        // Resetting before the test as well covers a lock left by a test class that does not
        // reset, which would swallow this test's first click.
        Debounce.reset();
    }

    @Test
    public void checkItOutOffersTheAccountTutorial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTvCheckItOut.performClick();
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows a YTBTipDialog, and its yes button both dismisses it and starts the
        // account tutorial.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof YTBTipDialog);
        tip.findViewById(R.id.btn_yes).performClick();
        assertFalse(tip.isShowing());
        nextStarted(main, YTAccountTutorialActivity.class);
    }

    @Test
    public void theTopButtonShowsBelowTheFirstScreenAndScrollsBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 100 px window, so the home page is several screens long.
        main.scrollView.layout(0, 0, main.scrollView.getWidth(), 100);
        // 101 px is just past the 100 px window, which is enough to make the top button visible.
        main.scrollView.scrollTo(0, 101);
        assertEquals(View.VISIBLE, main.mIvTop.getVisibility());
        main.mIvTop.performClick();
        // A second of main-looper time lets the posted scroll back to 0 and the button hiding
        // complete before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, main.scrollView.getScrollY());
        assertEquals(View.GONE, main.mIvTop.getVisibility());
    }

    @Test
    public void aCategoryAtHomeOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Category 1 is passed on as "category_index". The -1 default makes a missing extra fail.
        main.mRvCategory.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, nextStarted(main, CategoryActivity.class).getIntExtra("category_index", -1));
    }

    @Test
    public void theRatingDialogLeadsToTheYouTubeTutorial() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is hosted by a bare Activity with a null second argument, and its tip link
        // starts YTTutorialActivity from that host.
        RateAskDialog rate = new RateAskDialog(host, null);
        rate.show();
        rate.findViewById(R.id.tv_YT_tip).performClick();
        nextStarted(host, YTTutorialActivity.class);
    }

    @Test
    public void theProPageLinksToThePolicy() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        pro.findViewById(R.id.tv_pro_policy).performClick();
        nextStarted(pro, PolicyActivity.class);
    }
}
