/*
 * Turns raw MotionEvents into single-finger down, move and up callbacks and two-finger pinch
 * callbacks. A pinch reports the centre between the first two pointers and the distance between
 * them. The idle and twoFingers flags route each move event. Once a finger lifts during a pinch,
 * moves and the final lift are ignored until a fresh ACTION_DOWN.
 */
package com.quasator.thumbnailmaker.juxtaposer.draw;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.quasator.thumbnailmaker.common.EventLogger;

public abstract class TouchGestureView extends View {
    /**
     * Despite its name, rotation holds the finger distance measured at pinch start.
     */
    protected float rotation;
    protected float centerX;
    protected float centerY;
    private boolean trimForeground;
    private boolean cut;
    private boolean twoFingers = false;
    private boolean idle = true;

    public TouchGestureView(Context context) {
        super(context);
    }


    protected abstract void onTouchDown(float x, float y);


    protected abstract void onTouchMove(float x, float y);



    protected abstract void onTouchUp(float x, float y);


    public void onPinchStart(float oldX, float oldY, float newDistance) {  // 多点双指手势...
    }

    public void onPinchMove(float oldX, float oldY, float newDistance) {  // 多点双指手势...
    }

    /**
     * Logs an analytics event for each of the cut and trimForeground flags that is set. Subclass
     * overrides call this first.
     */
    public void onPointerUp(float oldX, float oldY) {  // 多点双指手势...
        if (getCut()) EventLogger.logJuxtaposerZoomOut();
        if (getTrimForeground()){
            EventLogger.logJuxtaposerEraseScale();
        }
    }

    /**
     * Only the first two pointers are read. For example, fingers at (0,0) and (100,0) give centre
     * (50,0) and distance 100.
     */
    public void onTwoFingerDown(float firstFingerX, float firstFingerY, float secondFingerX, float secondFingerY) {
        centerX = (firstFingerX + secondFingerX) * 0.5f;
        centerY = (firstFingerY + secondFingerY) * 0.5f;
        TouchPoint finger1 = new TouchPoint(firstFingerX, firstFingerY);   // 为了计算距离，将手指本地化为 Point 对象...
        this.rotation = finger1.distanceTo(secondFingerX, secondFingerY);
        onPinchStart(centerX, centerY, rotation);
    }

    /**
     * Redraws after every pinch move, once the subclass has updated its transform.
     */
    public void onTwoFingerMove(float firstFingerX, float firstFingerY, float secondFingerX, float secondFingerY) {  // 多点双指手势...
        float focusX = (firstFingerX + secondFingerX) * 0.5f;
        float focusY = (firstFingerY + secondFingerY) * 0.5f;
        TouchPoint finger1 = new TouchPoint(firstFingerX, firstFingerY);   // 为了计算距离，将手指本地化为 Point 对象...
        float newDist = finger1.distanceTo(secondFingerX, secondFingerY);
        onPinchMove(focusX, focusY, newDist);
        invalidate();
    }

    public boolean getCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public boolean getTrimForeground() {
        return trimForeground;
    }

    public void setTrimForeground(boolean trimForeground) {
        this.trimForeground = trimForeground;
    }



    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // ACTION_MASK strips the pointer index bits, so multi-finger actions match their
        // constants.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                idle = false;
                twoFingers = false;
                onTouchDown(motionEvent.getX(), motionEvent.getY());
                break;
            // Each additional finger starts the pinch again from the first two pointers.
            case MotionEvent.ACTION_POINTER_DOWN: // 是多指按下，可能是双指...
                twoFingers = true;
                onTwoFingerDown(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));  // 多点双指手势...
                break;
            // Setting idle here means further moves, and the last finger's ACTION_UP, are ignored,
            // so onTouchUp runs only once per gesture.
            case MotionEvent.ACTION_POINTER_UP: // 多指松开...
                idle = true;
                twoFingers = false;
                onPointerUp(motionEvent.getX(), motionEvent.getY());
                onTouchUp(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!idle) {
                    if (!twoFingers) {
                        onTouchMove(motionEvent.getX(), motionEvent.getY());
                    } else {
                        onTwoFingerMove(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!idle) {
                    onTouchUp(motionEvent.getX(), motionEvent.getY());
                }
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }
}
