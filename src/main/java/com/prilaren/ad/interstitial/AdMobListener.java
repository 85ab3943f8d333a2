/*
 * Relays AdMob interstitial events to InterstitialManager: a close notifies the stored close
 * callback and loads the next ad, and a failed load sets the manager's loadFailed flag.
 */
package com.prilaren.ad.interstitial;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {

    final InterstitialManager manager;

    AdMobListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (manager.closeListener != null) {
            manager.closeListener.onClosed();
        }
        // Requesting right after a close readies an ad for the next show call.
        manager.requestAd();
    }

    @Override
    public void onAdFailedToLoad(int arg0) {
        super.onAdFailedToLoad(arg0);
        manager.loadFailed = true;
    }
}
