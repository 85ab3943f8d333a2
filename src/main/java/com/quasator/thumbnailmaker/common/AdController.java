/*
 * Shows an ad for roughly one call in four, unless the REMOVE_ADS_2 purchase is available; in that
 * case it only completes the callback. The ad itself is shown through AdViewRunnable on the main
 * thread. Whenever no ad is shown, the callback is completed here.
 */
package com.quasator.thumbnailmaker.common;

import android.os.Looper;
import android.view.View;

import com.prilaren.ad.display.AdCallback;
import com.prilaren.ad.display.AdViewListener;

public final class AdController {
    private static int adRequestCount;

    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void showAd(View view, AdViewListener adListener, AdCallback callback) {
        if (BillingItem.REMOVE_ADS_2.available()) {
            if (callback != null) {
                callback.onComplete();
                return;
            }
            return;
        }
        // The counter is only incremented past the purchase check, so purchased users never
        // advance it. Counts 1, 5 and 9 give (1+3)%4 = 0, (5+3)%4 = 0 and (9+3)%4 = 0, so an ad is
        // shown; counts 2, 3 and 4 give 1, 2 and 3, so no ad is shown.
        adRequestCount++;
        // show an ad on the first request and on every fourth one after it
        boolean shouldShow = (adRequestCount + 3) % 4 == 0;
        if (shouldShow) {
            AdViewRunnable runnable = new AdViewRunnable(view, adListener, callback);
            if (!isMainThread()) {
                view.post(runnable);
                return;
            } else {
                runnable.run();
                return;
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
