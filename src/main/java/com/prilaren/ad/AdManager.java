/*
 * Holds the app-wide ad setup as an eagerly created singleton. init stores the context from
 * ContextHolder, builds the AdConfig, then starts the interstitial and display managers, and
 * showAd passes the call to AdDisplayer only once init has run. The config must exist before
 * InterstitialManager.initialize, which reads the interstitial id from it.
 */
package com.prilaren.ad;

import android.content.Context;
import android.view.View;

import app.init.common.ContextHolder;

import com.prilaren.ad.config.AdConfig;
import com.prilaren.ad.display.AdCallback;
import com.prilaren.ad.display.AdDisplayer;
import com.prilaren.ad.display.AdViewListener;
import com.prilaren.ad.interstitial.InterstitialManager;

public class AdManager {

    private static AdManager instance = new AdManager();

    private Context context;

    private AdConfig config;

    private boolean initialized = false;

    private AdManager() {

    }

    public static AdManager getInstance() {
        return instance;
    }

    public AdConfig getConfig() {
        return config;
    }

    public void init(String admobIntersId, String starUrl, String bannerUrl, String loadingId, String loadingUrl) {
        context = ContextHolder.context;
        config = new AdConfig(context, admobIntersId, starUrl, bannerUrl, loadingId, loadingUrl);
        try {
            InterstitialManager.getInstance().initialize(context);
            AdDisplayer.getInstance().initContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Set in finally, so showAd works even if starting the managers threw; the exception
            // is only printed.
            initialized = true;
        }
    }

    public boolean showAd(View loadingView, AdViewListener startListener, AdCallback loadingCallback) {
        // Before init, no ad is shown and false is returned.
        if (!initialized)
            return false;

        return AdDisplayer.getInstance().showAd(loadingView, startListener, loadingCallback);
    }

    public Context getContext() {
        return context;
    }
}
