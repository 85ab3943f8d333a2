package com.quasator.thumbnailmaker.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.quasator.thumbnailmaker.network.HostOverride;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AdControllerTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HostOverride.PROPERTY);
    }

    @Test
    public void adsAreAskedForAndEveryCallerGoesOnWithoutOne() {
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        int[] completed = {0};
        // the first request and every fourth one go to the ad SDK, where no ad has loaded
        for (int i = 0; i < 5; i++) {
            AdController.showAd(view, null, () -> completed[0]++);
        }
        assertEquals(5, completed[0]);
    }
}
