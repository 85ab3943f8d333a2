package app.util;

import android.content.Context;

/**
 * The application context, set once by SdkInitializer.init.
 */
public class AppContext {
    public static Context context;
}
