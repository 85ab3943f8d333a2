/*
 * Implements AdDisplayListener for the interstitial: a close event goes to the manager's stored
 * close callback if one is set, and a shown event is only logged.
 */
package com.prilaren.ad.interstitial;

import android.util.Log;

import app.ads.display.AdDisplayListener;
import app.ads.display.DisplayAd;

class InterstitialListener implements AdDisplayListener {

    final InterstitialManager manager;

    InterstitialListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed(DisplayAd ad) {
        Log.e("GzyAppLovin", "Interstitial Ad closed.");
        if (manager.closeListener != null) {
            manager.closeListener.onClosed();
        }
    }

    @Override
    public void onAdShown(DisplayAd ad) {
        Log.e("GzyAppLovin", "Interstitial Ad Showed.");
    }
}
