package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.network.HostOverride;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.server.StandInServer;

/**
 * The stand-in server for the screens of this package, reached through the address setting.
 */
public abstract class ServerTestBase {

    protected static StandInServer server;
    /** The address setting as the build gave it, put back for the tests that follow. */
    private static String address;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        address = System.getProperty(HostOverride.PROPERTY);
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        restoreAddress(address);
    }

    /** Puts the address setting back as it was before a test moved it. */
    public static void restoreAddress(String previous) {
        if (previous == null) System.clearProperty(HostOverride.PROPERTY);
        else System.setProperty(HostOverride.PROPERTY, previous);
    }

    /** The click lock and the collection live as long as the JVM; an earlier test may have left either. */
    @Before
    public void resetSharedState() throws Exception {
        Debounce.reset();
        CollectionManager.getInstance().setCollectedResources(new ArrayList<>());
    }

    /** Replies arrive on OkHttp's threads and are posted to the main looper. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    protected static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
