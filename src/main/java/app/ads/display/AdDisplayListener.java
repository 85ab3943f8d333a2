package app.ads.display;

/**
 * Events of a shown full-screen ad.
 */
public interface AdDisplayListener {
    void onAdClosed(DisplayAd ad);

    void onAdShown(DisplayAd ad);
}
