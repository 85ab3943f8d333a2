package app.init.res;

import app.init.R;

/**
 * Drawable ids the bundled SDK code names, forwarded from the app's resources.
 */
public class Drawables {
    public static final int chat_bubble1 = R.drawable.chat_bubble1;
    public static final int chat_bubble2 = R.drawable.chat_bubble2;
}
