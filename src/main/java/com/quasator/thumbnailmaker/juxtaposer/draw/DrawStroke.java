package com.quasator.thumbnailmaker.juxtaposer.draw;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finger stroke of DrawView: its path in image coordinates and the brush it is drawn with.
 * An eraser stroke paints opaque white, which the white-based mask shows as unmarked.
 */
public class DrawStroke {
    private final Path path = new Path();
    private final Brush brush;
    private boolean hidden;

    public DrawStroke(int colour, int width, int alpha, boolean eraser) {
        brush = new Brush(eraser ? Color.WHITE : colour, width, eraser ? 255 : alpha);
    }

    public Path getPath() {
        return path;
    }

    public Brush getBrush() {
        return brush;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public static class Brush {
        private final Paint paint = new Paint();

        Brush(int colour, int width, int alpha) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colour);
            paint.setAlpha(alpha);
            paint.setStrokeWidth(width);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        public Paint getPaint() {
            return paint;
        }
    }
}
