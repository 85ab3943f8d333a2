package com.quasator.thumbnailmaker.common;

/**
 * Scrawl events, which have no event name in EventLogger. Every method has an empty body.
 */
public class Analytics {
    public static void logScrawlUndo() {
    }

    public static void logScrawlDone() {
    }
}
