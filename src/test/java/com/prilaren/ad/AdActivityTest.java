/*
 * Checks under Robolectric that the ad screen, built with no ads to show, gives its pager an
 * adapter with zero pages and its image_tips group no children, and that pressing the close button
 * finishes the activity.
 */
package com.prilaren.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.init.R;

import com.quasator.thumbnailmaker.dialog.Debounce;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /**
     * Debounce is reset before the test so state left by an earlier click cannot stop the close
     * button's click from being handled.
     */
    @Before
    public void clicksOn() throws Exception {
        Debounce.reset();
    }

    @Test
    public void moreAppsPageWithoutAdsShowsNoPageAndCloses() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.image_tips)).getChildCount());
        activity.findViewById(R.id.close_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
