package com.quasator.thumbnailmaker.util;

/**
 * Use this class to prevent rapid clicking
 */
public class ClickThrottle {
    private static long lastClickTime;
    //Keep static references
    private static final ClickThrottle INSTANCE = new ClickThrottle();
    private ClickThrottle() {
    }

    /**
     * @return Whether current click should be intercepted
     */
    public static boolean isRapidClick() {
        // The lock makes the check and the update one step across threads.
        synchronized (ClickThrottle.class) {
            long now = System.currentTimeMillis();
            // One 1500 ms window shared by all callers. A blocked click does not restart it; only
            // accepted clicks move lastClickTime.
            if (now - lastClickTime < 1500) {
                return true;
            }
            lastClickTime = now;
            return false;
        }
    }
}
