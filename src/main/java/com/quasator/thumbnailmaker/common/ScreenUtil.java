package com.quasator.thumbnailmaker.common;

import android.content.Context;

import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.ScreenMetrics;

/**
 * Screen sizes in pixels, and the cell sizes of the editor's grids derived from the screen width:
 * four square cells with 10dp gaps, or two 16:9 template cells with 15dp gaps.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return ScreenMetrics.instance.getScreenWidth();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen height left below a 16:9 board that fills the screen width.
     */
    public static int getAvailableHeight() {
        return ScreenMetrics.instance.getScreenHeight() - getScreenWidth() * 9 / 16;
    }

    public static int getItemWidth() {
        return (getScreenWidth() - DensityUtil.dp2px(10) * 5) / 4;
    }

    public static int getItemHeight() {
        return getItemWidth();
    }

    public static int getTemplateItemWidth() {
        return (getScreenWidth() - DensityUtil.dp2px(15) * 3) / 2;
    }

    public static int getTemplateItemHeight() {
        return getTemplateItemWidth() * 9 / 16;
    }
}
