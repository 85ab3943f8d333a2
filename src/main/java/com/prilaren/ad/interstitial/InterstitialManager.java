/*
 * Manages one AdMob interstitial as a singleton. initialize must run before show: it creates the
 * InterstitialAd, sets its unit id from AdManager's config, attaches AdMobListener and starts the
 * first load, and AdMobListener reloads after each close. show records the caller's callback in
 * closeListener, which both listener classes read, and shows the ad only if one has finished
 * loading.
 */
package com.prilaren.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.display.AdDisplayListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prilaren.ad.AdManager;
import com.prilaren.ad.display.AdCallback;

public class InterstitialManager {
    private static final InterstitialManager instance = new InterstitialManager();
    private AdDisplayListener appLovinListener = new InterstitialListener(this);
    private InterstitialAd interstitialAd;
    AdCallback closeListener;
    boolean loadFailed;

    public static InterstitialManager getInstance() {
        return instance;
    }

    private AdRequest.Builder buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Every request registers each id in AdMobConfig.testDeviceIds as a test device.
        for (String id : AdMobConfig.testDeviceIds)
            builder.addTestDevice(id);
        return builder;
    }

    private void registerListener() {
        interstitialAd.setAdListener(new AdMobListener(this));
    }

    final void requestAd() {
        try {
            // Exceptions from loading are caught and ignored, leaving the ad unloaded until the
            // next request.
            interstitialAd.loadAd(buildAdRequest().build());
        } catch (Exception e) {
        }
    }

    public void initialize(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdManager.getInstance().getConfig().getInterstitialId());
        // Cleared on each initialize; AdMobListener sets it when a load fails.
        loadFailed = false;
        registerListener();
        requestAd();
    }

    public boolean show(AdCallback listener, Activity activity) {
        // Stored before the loaded check, so the callback is replaced even when false is returned.
        closeListener = listener;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
