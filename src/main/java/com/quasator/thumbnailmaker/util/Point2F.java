/*
 * A mutable 2D float point, and distanceSquaredTo skips the square root, so (0,0) to (3,4) gives
 * 25, not 5.
 */
package com.quasator.thumbnailmaker.util;

public class Point2F {
    public Point2F() {
        this(0, 0);
    }

    public Point2F(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float x;
    public float y;

    public float distanceSquaredTo(Point2F targetPoint) {
        return  (x - targetPoint.x) * (x - targetPoint.x) +
                (y - targetPoint.y) * (y - targetPoint.y);
    }
}
