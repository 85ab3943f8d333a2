package app.init.common;

import android.content.Context;

/**
 * The application context for the ad SDK, set by SdkInitializer.init with AppContext.context.
 */
public class ContextHolder {
    public static Context context;
}
