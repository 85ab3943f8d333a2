package app.ads.display;

/**
 * The ad an AdDisplayListener event is about.
 */
public class DisplayAd {
}
