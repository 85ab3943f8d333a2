package app.init.res;

import app.init.R;

/**
 * String ids the bundled SDK code names, forwarded from the app's resources.
 */
public class Strings {
    public static final int default_hello = R.string.default_hello;
    public static final int default_reply = R.string.default_reply;
    public static final int network_error = R.string.network_error;
}
