// Stand-in for AdMob's AdSize (play-services-ads, a host not on Maven Central): the size of a
// banner, which the stand-in AdView never fills.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
