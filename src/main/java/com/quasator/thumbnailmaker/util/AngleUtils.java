/*
 * Converts a 2D vector (a, b) into a whole-degree angle from 0 up to 360. The angle is measured
 * from the negative a axis towards the positive b axis.
 */
package com.quasator.thumbnailmaker.util;

public class AngleUtils {

    /**
     * Whole degrees, truncated by the int cast. (-1,0) gives 0, (0,1) gives 90, (1,0) gives 180,
     * and (0,-1) gives 270. (0,0) gives 0.
     */
    public static int angleOf(float a, float b) {
        int angle = 0;
        // When a is 0 the division gives an infinite or NaN ratio, but the axis branches below
        // replace that result.
        double pi_angle = Math.atan(b / a);
        angle = (int) (pi_angle * 180 / Math.PI);
        if(a == 0.f && b < 0.f) {
            angle = 270;
        }else if(a == 0.f && b > 0.f) {
            angle = 90;
        }else if(b == 0.f && a > 0.f) {
            angle = 180;
        }else if(b == 0.f && a < 0.f) {
            angle = 0;
        }else if(a > 0.f) {
            angle = 180 - angle;
        }else if(a < 0.f && b > 0.f) {
            angle = -angle;
        }else if(a < 0.f && b < 0.f) {
            angle = 360 - angle;
        }
        return angle;
    }
}
