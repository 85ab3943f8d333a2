package app.init.res;

import app.init.R;

/**
 * Layout ids the bundled SDK code names, forwarded from the app's resources.
 */
public class Layouts {
    public static final int activity_feedback = R.layout.activity_feedback;
}
