// Stand-in for AdMob's AdListener (play-services-ads, a host not on Maven Central): the events of
// an ad; the stand-in ads only ever report a failed load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
