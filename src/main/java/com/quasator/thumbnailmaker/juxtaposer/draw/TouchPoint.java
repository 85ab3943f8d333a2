/*
 * Holds a point and measures its straight-line distance to another. Used to measure the spread
 * between two fingers.
 */
package com.quasator.thumbnailmaker.juxtaposer.draw;

public class TouchPoint {
    public float pointX;
    public float pointY;

    public TouchPoint(float x, float y) {
        pointX = x;
        pointY = y;
    }

    /**
     * For example, (0,0) to (3,4) gives 5.
     */
    public float distanceTo(float pointX2, float pointY2) {
        return (float) Math.sqrt((((pointX) - (pointX2)) * ((pointX) - (pointX2))) + (((pointY) - (pointY2)) * ((pointY) - (pointY2)))); // 距离...
    }
}
