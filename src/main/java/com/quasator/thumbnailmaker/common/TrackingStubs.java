/*
 * Static tracking methods whose bodies are empty, so every call, whatever string is passed, does
 * nothing.
 */
package com.quasator.thumbnailmaker.common;

public class TrackingStubs {
    public static void trackDefault() {}

    public static void trackEvent(String str) {}

    public static void trackStart() {}

    public static void trackEnd() {}

    public static void trackError() {}
}
