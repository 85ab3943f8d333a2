/*
 * Horizontal slider with a centred zero point. It draws a grey track, a red bar from the centre to
 * the thumb, tick marks, the current value as text above the thumb, and the thumb bitmap. Touch
 * handling runs down, move, up: a drag starts only inside the active area, moves snap to the
 * centre with a vibration, and the listener gets unscaled values during the drag and on release.
 * Layout-dependent setup (initLayout, setThumbPosition) is posted so it runs once the view has a
 * size.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.util.Vibration;

public class MySeekBar extends View {


    /**
     * The range defaults to -75 to 75; setConfig, setMax and setMin replace it.
     */
    private float max = +75;
    private float min = -75;

    private MySeekBarListener listener;

    private boolean dragging = false;
    private float lastTouchX;
    /**
     * Inset of each track end in pixels. It is 20 until initLayout replaces it with half the thumb
     * bitmap width.
     */
    private int padding = 20;

    private Paint paint;
    private RectF trackRect;
    private RectF progressRect;

    private Bitmap adjustBitmap;
    private Bitmap scaleBitmap;

    /**
     * Pixel x of the thumb centre; valueAt and onDraw derive the value and the progress bar from
     * it.
     */
    private float thumbX;

    /**
     * Multiplier applied by valueAt. The displayed number includes it, and values sent to the
     * listener divide it back out.
     */
    private float scale = 1f;
    private boolean showDegree = false;
    /**
     * Set while the thumb rests at the centre after a snap, so the vibration fires once for each
     * approach.
     */
    private boolean snappedToCenter = false;
    private float currentValue;
    private float centerX;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setColor(Color.parseColor("#cc181e"));
        paint.setStrokeWidth(20);
        trackRect = new RectF();
        progressRect = new RectF();
        adjustBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.adjust);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bar_scale);

        // Deferred because initLayout needs getWidth and getHeight, which are 0 until the view has
        // been laid out.
        post(new MySeekBarInitRunnable(this));
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores touches within padding of either end. Elsewhere it decides whether this gesture may
     * drag.
     */
    private void onTouchDown(float mx, float my) {
        if (mx < padding) {
            return;
        }
        if (mx > (getWidth() - padding)) {
            return;
        }
        dragging = false;
        // Only touches in the middle 80% of the height start a drag; otherwise dragging stays
        // false, and the following moves and the release are ignored.
        if (my >= (getHeight() * 0.9d) || my <= (getHeight() * 0.10d)) {
            return;
        }
        // The thumb jumps straight to the finger before any move event arrives.
        thumbX = mx;
        dragging = true;
        invalidate();

    }

    private void moveThumb(float newX) {
        // Cached on the first move, because the width is known only after layout.
        if (centerX == 0) {
            centerX = getWidth() / 2f;
        }

        // Snap to the center when moving towards it and close enough
        if (((newX - centerX > 0 && lastTouchX - newX > 0) && Math.abs(newX - centerX) / getWidth() < 0.03f) || ((newX - centerX < 0 && lastTouchX - newX < 0) && Math.abs(newX - centerX) / getWidth() < 0.03f)) {
            // Once snapped, further moves toward the centre inside the 3% zone leave the thumb
            // there without vibrating again; moving away fails the direction test and reaches the
            // reset below. Example: width 1000, previous x 525, new x 520 gives 20/1000 = 0.02 <
            // 0.03, so the thumb sits at 500.
            if (snappedToCenter) {
                return;
            }
            thumbX = getWidth() / 2f;
            Vibration.vibrate2(100);
            snappedToCenter = true;

            invalidate();
            return;
        }

        // Clamped to the track ends so the thumb never goes past padding on either side.
        thumbX = (float) Math.min(Math.max(newX, padding), getWidth() - padding);
        snappedToCenter = false;

        invalidate();
    }


    /**
     * Maps a pixel x to a value. The track fraction r = (x - padding) / trackWidth, and the left
     * half runs linearly from min to |min+max|/2 while the right half runs from there to max.
     * Example with -75..75: the midpoint is 0, and r = 0.25 gives 75*0.5 - 75 = -37.5. With 0..200
     * the midpoint is 100 and r = 0.25 gives 50.
     */
    private float valueAt(float x) {
        float progressRate = 100f * (x - padding) / (getWidth() - 2 * padding) / 100;
        float value;
        if (progressRate < 0.5f) {
            value = (Math.abs(min + max) / 2 - min) * progressRate * 2 + min;
        } else {
            value = (max - Math.abs(min + max) / 2) * (progressRate - 0.5f) * 2 + Math.abs(min + max) / 2;
        }
        // Scaled here for display; callers reporting to the listener divide by scale again.
        return value * scale;
    }

    private void onTouchMove(float mx, float my) {

        // Sub-pixel moves return without updating lastTouchX, so they add up until the finger has
        // moved at least 1 px.
        if (Math.abs(lastTouchX - mx) < 1) {
            return;
        }

        if (dragging) {
            moveThumb(mx);

            if (listener != null) {
                // The value is computed from the new thumb position, with scale divided back out.
                listener.onProgressChanged(valueAt(thumbX) / scale);
            }
        }

        // Becomes the direction reference for the next moveThumb snap test.
        lastTouchX = mx;

    }

    private void onTouchUp(float mx, float my) {
        // onProgressFinished fires only for a drag that began in the active area; the flag is then
        // cleared in every case.
        if (dragging && listener != null) {
            listener.onProgressFinished(valueAt(thumbX) / scale);
        }
        dragging = false;
    }


    /**
     * Called once the view has a size: it centres the thumb (value at the midpoint) and sets the
     * stroke to half the height.
     */
    public void initLayout() {
        thumbX = getWidth() / 2f;
        paint.setStrokeWidth(getHeight() / 2f);
        // Half the thumb width, so the thumb bitmap stays inside the view at either end.
        padding = adjustBitmap.getWidth() / 2;

        invalidate();
    }

    /**
     * Rate is a 0–1 fraction of the track, not a value between min and max; 0.5 centres the thumb
     * and 1 puts it at width - padding.
     */
    public void setThumbPosition(float rate) {
        thumbX = padding + rate * (getWidth() - 2 * padding);
        invalidate();
    }

    /**
     * Stores the settings without redrawing; they show on the next draw or touch.
     */
    public void setConfig(float max, float min, float scale, boolean showDegree, MySeekBarListener listener) {
        this.max = max;
        this.min = min;
        this.listener = listener;
        this.showDegree = showDegree;
        this.scale = scale;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        paint.setTextSize(getHeight() / 5f);

        /**
         * 绘制桥
         */
        trackRect.set(padding, getHeight() * 0.4f, getWidth() - padding, getHeight() * 0.6f);
        paint.setColor(Color.parseColor("#C6CACE"));
        canvas.drawRoundRect(trackRect, 10, 10, paint);


        /**
         * 绘制进度
         */
        paint.setColor(Color.parseColor("#cc181e"));
        // Thumb position as a fraction of the track, shifted so the centre is 0: a thumb at 75% of
        // the track gives 0.25, and at 25% gives -0.25.
        float progressPercent = 100 * (thumbX - padding) / (getWidth() - 2 * padding);
        progressPercent = (progressPercent - 50) / 100;

        // The red bar always runs between the centre and the thumb. A positive fraction extends it
        // right by fraction × trackWidth, a negative one extends it left.
        progressRect.set(progressPercent > 0 ? getWidth() / 2 : getWidth() / 2 - (Math.abs((getWidth() - 2 * padding) * progressPercent)),
                getHeight() * 0.4f,
                progressPercent > 0 ? getWidth() / 2 + (progressPercent * (getWidth() - 2 * padding)) : getWidth() / 2,
                getHeight() * 0.6f);


        // Includes scale, so the text shows the scaled value while listeners get the unscaled one.
        currentValue = valueAt(thumbX);


        canvas.drawRect(progressRect, paint);


        /**
         * 绘制刻度
         */

        if (scaleBitmap != null) {
            canvas.drawBitmap(scaleBitmap, getWidth() / 2 - scaleBitmap.getWidth() / 2, getHeight() / 2 - scaleBitmap.getHeight() / 2, paint);
        }


        /**
         * 绘制数值
         */
        String ceilStr = String.valueOf((int) Math.ceil(currentValue));
        if (showDegree) {
            ceilStr += "°";
        }
        float valueTextWidth = paint.measureText(ceilStr);
        // The text is centred horizontally on the thumb, near the top of the view.
        canvas.drawText(ceilStr, thumbX - valueTextWidth / 2, getHeight() / 4.5f, paint);


        /**
         * 绘制滑块
         */
        canvas.drawBitmap(adjustBitmap, thumbX - adjustBitmap.getWidth() / 2, getHeight() / 2 - adjustBitmap.getHeight() / 2, paint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving move and up events for the gesture it
        // accepted.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event.getX(), event.getY());
                break;
        }
        return true;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setProgress(float rate) {
        // Posted with a 100 ms delay so the thumb is placed after layout has given the view a
        // width; rate is the same 0–1 fraction as setThumbPosition.
        postDelayed(new MySeekBarProgressRunnable(this, rate), 100);
    }


    /**
     * onProgressChanged fires during a drag; onProgressFinished fires on release or cancel only if
     * the drag began in the active area.
     */
    public interface MySeekBarListener {

        void onProgressChanged(float value);

        void onProgressFinished(float value);
    }
}
