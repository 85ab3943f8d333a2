/*
 * Launches SplashActivity and runs a second of main-looper time. It then checks that the splash
 * started MainActivity and is finishing, and waits until UserSettings holds a nonzero user id
 * learned from the server.
 */
package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.UserSettings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SplashActivityTest extends ServerTestBase {

    @Test
    public void splashOpensTheMainScreenAndLearnsItsUser() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The id is not set within the looper run above, so the test polls up to 100 times at 50
        // ms, about 5 seconds, before asserting. 0 is treated as no id yet.
        for (int i = 0; i < 100 && UserSettings.getInstance().getUserId() == 0; i++) {
            Thread.sleep(50);
        }
        assertNotEquals(0, UserSettings.getInstance().getUserId());
    }
}
