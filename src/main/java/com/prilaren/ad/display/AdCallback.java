package com.prilaren.ad.display;

/**
 * onComplete: the flow that asked for an ad may go on (none was shown). onClosed: a shown ad was
 * closed, which also lets the flow go on.
 */
public interface AdCallback {
    void onComplete();

    default void onClosed() {
        onComplete();
    }
}
