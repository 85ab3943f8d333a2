package app.init.res;

import app.init.R;

/**
 * View ids the bundled SDK code names, forwarded from the app's resources.
 */
public class ViewIds {
    public static final int btn_add_media = R.id.btn_add_media;
    public static final int btn_send_msg = R.id.btn_send_msg;
    public static final int recycler_view = R.id.recycler_view;
    public static final int swipe_layout = R.id.swipe_layout;
    public static final int text_input_view = R.id.text_input_view;
    public static final int tv_yt_tip = R.id.tv_yt_tip;
}
