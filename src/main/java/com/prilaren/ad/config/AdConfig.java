package com.prilaren.ad.config;

import android.content.Context;

/**
 * The ids AdManager.init is given. Only the interstitial id is read: the other placements have
 * no display code here.
 */
public class AdConfig {
    private final String interstitialId;

    public AdConfig(Context context, String interstitialId, String starUrl, String bannerUrl, String loadingId, String loadingUrl) {
        this.interstitialId = interstitialId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }
}
