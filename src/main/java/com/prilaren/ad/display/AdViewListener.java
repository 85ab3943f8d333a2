package com.prilaren.ad.display;

/**
 * Passed along with an ad request for the ad's view events; no event is reported.
 */
public interface AdViewListener {
}
