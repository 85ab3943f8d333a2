/*
 * Checks the label NetworkUtil.getNetworkType gives for the active connection. It does so by
 * making Robolectric's ConnectivityManager report Wi-Fi, then mobile networks of three
 * generations, and then no network at all. MyApplication.sContext is set to the Robolectric
 * application before any lookup.
 */
package com.quasator.thumbnailmaker.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    /**
     * Replaces the active network with a connected one of the given type and subtype; Wi-Fi passes
     * subtype 0.
     */
    private static void connect(ConnectivityManager cm, int type, int subType) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }

    /** The cutout download events are split by these names; offline is the empty name. */
    @Test
    public void namesTheConnection() {
        Context context = RuntimeEnvironment.getApplication();
        MyApplication.sContext = context;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        connect(cm, ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("WIFI", NetworkUtil.getNetworkType());
        // EDGE, HSPA and LTE serve as samples of the 2G, 3G and 4G subtypes.
        connect(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals("2G", NetworkUtil.getNetworkType());
        connect(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA);
        assertEquals("3G", NetworkUtil.getNetworkType());
        connect(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4G", NetworkUtil.getNetworkType());
        // A null active network is how the test makes the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("", NetworkUtil.getNetworkType());
    }
}
