/*
 * Shows an interstitial ad for a tapped view by resolving the view's context to an Activity and
 * passing it, with the state callback, to the InterstitialManager singleton, whose result is
 * returned.
 */
package com.prilaren.ad.display;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prilaren.ad.AdManager;
import com.prilaren.ad.download.ContextUtils;
import com.prilaren.ad.interstitial.InterstitialManager;

/**
 * 广告展示管理类
 */
public class AdDisplayer {

    private static AdDisplayer instance = new AdDisplayer();

    private Context context;

    public static AdDisplayer getInstance() {
        return instance;
    }

    /**
     * @param view     触发广告展示的view
     * @param listener 广告行为事件回调监听
     * @param callback 广告状态回调监听
     */
    public boolean showAd(View view, AdViewListener listener, AdCallback callback) {
        Activity activity = ContextUtils.getActivity(view.getContext());
        return InterstitialManager.getInstance().show(callback, activity);
    }

    public void initContext() {
        // Copies whatever context the AdManager singleton holds at call time, so a later change in
        // AdManager is not picked up.
        context = AdManager.getInstance().getContext();
    }
}
