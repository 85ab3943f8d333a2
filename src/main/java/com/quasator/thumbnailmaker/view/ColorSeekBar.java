/*
 * Draws a rounded gradient bar inset by half the height at each end, with a thumb whose centre
 * moves along that span as progress goes 0..100. A touch sets progress from its x position and
 * reports it to the listener. The gradient shader is built lazily in onDraw and dropped whenever
 * the colours or size change, so it follows both.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with a colour gradient and a round thumb; progress runs 0..100.
 */
public class ColorSeekBar extends View {

    public interface ProgressListener {
        void onProgressChanged(float progress);

        void onProgressUpdate(float progress);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.BLACK, Color.WHITE};
    private float progress;
    private ProgressListener listener;

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setColors(int... colors) {
        this.colors = colors;
        barPaint.setShader(null);
        invalidate();
    }

    /**
     * Clamped like a touch, so 150 gives 100, but no listener is told.
     */
    public void setProgerss(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 2f;
        float width = getWidth() - 2 * radius;
        // With no span, the division would give an infinite or NaN progress, so such touches are
        // refused.
        if (width <= 0) return false;
        // For example, width 300 and height 40 give radius 20 and span 260, so x=150 gives
        // (150-20)/260*100 = 50, and x=5 clamps to 0.
        progress = Math.max(0, Math.min(100, (event.getX() - radius) / width * 100));
        invalidate();
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onProgressUpdate(progress);
            } else {
                listener.onProgressChanged(progress);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        if (barPaint.getShader() == null) {
            barPaint.setShader(new LinearGradient(radius, 0, getWidth() - radius, 0, colors, null, Shader.TileMode.CLAMP));
        }
        // The track is vertically centred, from 0.6 to 1.4 radius; a view 40 px high draws it from
        // y=12 to y=28.
        canvas.drawRoundRect(new RectF(radius, radius * 0.6f, getWidth() - radius, radius * 1.4f), radius, radius, barPaint);
        float x = radius + (getWidth() - 2 * radius) * progress / 100;
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, radius, radius * 0.9f, thumbPaint);
        thumbPaint.setColor(Color.GRAY);
        thumbPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, radius, radius * 0.9f, thumbPaint);
        // Fill and stroke share one paint, so the style goes back to FILL for the next white fill.
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barPaint.setShader(null);
    }
}
