package lib.analytics.events;

import android.util.Log;

/**
 * Analytics reporter. The analytics service is a host, so each event goes to the log instead.
 */
public class EventReporter {

    private static final String TAG = "EventReporter";

    public static void report(String version, String category, String event) {
        Log.d(TAG, version + " " + category + " " + event);
    }
}
