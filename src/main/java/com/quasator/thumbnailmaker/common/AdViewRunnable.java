/*
 * Runnable that asks AdManager to show an ad with the given view, listener and callback, and
 * completes the callback itself when no ad is shown.
 */
package com.quasator.thumbnailmaker.common;

import android.view.View;

import com.prilaren.ad.AdManager;
import com.prilaren.ad.display.AdCallback;
import com.prilaren.ad.display.AdViewListener;

public final class AdViewRunnable implements Runnable {
    private final View view;
    private final AdViewListener adListener;
    private final AdCallback callback;

    public AdViewRunnable(View view, AdViewListener adListener, AdCallback callback) {
        this.view = view;
        this.adListener = adListener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // If showAd returns false, the callback will not be driven by the ad, so it is completed
        // here to let the caller continue.
        if (!AdManager.getInstance().showAd(view, adListener, callback)) {
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
