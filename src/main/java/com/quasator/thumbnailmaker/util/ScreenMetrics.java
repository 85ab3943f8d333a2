/*
 * Singleton that reports the default display's width and height in pixels. It queries the window
 * manager afresh on every call instead of caching the metrics.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.quasator.thumbnailmaker.common.MyApplication;

public class ScreenMetrics {
    /**
     * instance is built before appContext in textual order. The constructor never reads appContext
     * and the getters read it only later, so it is set by the time any getter runs.
     */
    public static final ScreenMetrics instance = new ScreenMetrics();
    private final static Context appContext = MyApplication.getContext();

    /**
     * @return 获取屏幕宽度
     */
    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * @return 获取屏幕高度
     */
    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public DisplayMetrics getDisplayMetrics() {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    private ScreenMetrics() {
    }
}
