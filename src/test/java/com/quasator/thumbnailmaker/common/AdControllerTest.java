/*
 * Calls AdController.showAd five times on a plain View inside a set-up Robolectric activity and
 * counts the completion callbacks. The test checks that each call ends by running its callback
 * even though no ad is ever shown.
 */
package com.quasator.thumbnailmaker.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.quasator.thumbnailmaker.activity.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AdControllerTest extends ServerTestBase {

    @Test
    public void adsAreAskedForAndEveryCallerGoesOnWithoutOne() {
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        // A one-element array lets the lambda raise the count, since a lambda may only capture
        // effectively final locals.
        int[] completed = {0};
        // the first request and every fourth one go to the ad SDK, where no ad has loaded
        for (int i = 0; i < 5; i++) {
            AdController.showAd(view, null, () -> completed[0]++);
        }
        // Five means the calls sent to the SDK ended in the callback too, not only the ones that
        // were skipped.
        assertEquals(5, completed[0]);
    }
}
