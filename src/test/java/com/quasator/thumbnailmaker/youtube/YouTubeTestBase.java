/*
 * Gives each YouTube test a new StandInServer and points the HostOverride system property at it,
 * remembering the earlier value. It also starts the test from a signed-out YouTubeHelper with
 * GET_ACCOUNTS granted. Teardown stops the server, puts the property back and signs out again.
 * waitFor lets subclasses wait for background work.
 */
package com.quasator.thumbnailmaker.youtube;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.network.HostOverride;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * Starts each test signed out, with GET_ACCOUNTS granted, against its own stand-in server.
 */
public abstract class YouTubeTestBase {

    protected StandInServer server;
    private String address;

    @Before
    public void startSignedOut() throws Exception {
        server = StandInServer.start(0);
        // The earlier value is kept so stopServer can put it back; it is null when no override was
        // set.
        address = System.getProperty(HostOverride.PROPERTY);
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
        YouTubeHelper.context = RuntimeEnvironment.getApplication();
        // The listener list is static, so any listener left by an earlier test is dropped here.
        YouTubeHelper.listeners.clear();
        YouTubeHelper.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    }

    @After
    public void stopServer() {
        server.stop();
        ServerTestBase.restoreAddress(address);
        // The account outlives the test in the singleton; later screens expect none.
        YouTubeHelper.getInstance().signOut();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks up to 400 times, 25 ms apart (about 10 seconds), and idles the main looper each
        // round so posted callbacks run. The assert below fails the test if the condition never
        // holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
