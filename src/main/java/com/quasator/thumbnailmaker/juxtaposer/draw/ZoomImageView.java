/*
 * Shows a drawable through a matrix. Each size change refits it, centred, and a double tap
 * animates the scale toward a target by small steps posted about every 16 ms. AutoScaleRunnable
 * multiplies the shared imageMatrix around the tap point until it passes the target, then corrects
 * the overshoot in one final step before showing it.
 */
package com.quasator.thumbnailmaker.juxtaposer.draw;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture on layout and zooms in or back on a double tap, in steps
 * of about one frame.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Per-frame factor. From scale 1 to 2, the matrix grows for ten frames to about 1.967. The
     * eleventh frame reaches about 2.105 and is scaled back to exactly 2 before it is shown.
     */
    private static final float STEP = 1.07f;

    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    boolean autoScaling;
    float initScale = 1f;
    float doubleTapScale = 2f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapZoomListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getDrawable() == null || w == 0 || h == 0) return;
        int dw = getDrawable().getIntrinsicWidth();
        int dh = getDrawable().getIntrinsicHeight();
        // Fit-inside scale. A 2000×1000 picture in a 1080×1920 view gets min(0.54, 1.92) = 0.54
        // and is shifted down (1920 - 540) / 2 = 690 px to centre it.
        initScale = Math.min(w * 1f / dw, h * 1f / dh);
        doubleTapScale = initScale * 2;
        imageMatrix.setScale(initScale, initScale);
        imageMatrix.postTranslate((w - dw * initScale) / 2, (h - dh * initScale) / 2);
        setImageMatrix(imageMatrix);
    }

    public float getScale() {
        imageMatrix.getValues(values);
        // Reads only the x scale, which equals the y scale as long as every change scales both
        // axes alike, as every change here does.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    class AutoScaleRunnable implements Runnable {
        private final float targetScale;
        private final float x;
        private final float y;
        private final float step;

        AutoScaleRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            step = getScale() < targetScale ? STEP : 1 / STEP;
        }

        @Override
        public void run() {
            imageMatrix.postScale(step, step, x, y);
            float scale = getScale();
            if ((step > 1 && scale < targetScale) || (step < 1 && scale > targetScale)) {
                setImageMatrix(imageMatrix);
                postDelayed(this, 16);
            } else {
                float last = targetScale / scale;
                imageMatrix.postScale(last, last, x, y);
                setImageMatrix(imageMatrix);
                autoScaling = false;
            }
        }
    }
}
