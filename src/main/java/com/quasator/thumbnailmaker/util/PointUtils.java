package com.quasator.thumbnailmaker.util;

import android.graphics.PointF;

public class PointUtils {

    /**
     * True when point lies within radius of center, the circle's edge included.
     */
    public static boolean isWithinRadius(float radius, PointF center, PointF point) {
        return Math.hypot(point.x - center.x, point.y - center.y) <= radius;
    }
}
