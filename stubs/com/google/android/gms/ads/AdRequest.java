// Stand-in for AdMob's AdRequest (play-services-ads, a host not on Maven Central): an ad request,
// which the stand-in ads never fill.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
