/*
 * Draws a shaded crop rectangle over a fitted image area and lets the user resize it from a corner
 * or move it by dragging inside. setImageSize computes the image bounds and calls setFixShape for
 * the starting rectangle. Touches then go through onPress, which chooses resize or move mode, and
 * dragTo, which updates the corners. The rectangle is held twice, as the edge fields and as the
 * corners array: dragTo reads edges from corners 0 and 2, clamps them, applies the ratio and
 * writes them back, and onDraw paints from the edges.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quasator.thumbnailmaker.util.Point2F;

public class CropView extends View {
    public float top;
    public float bottom;
    public float left;
    public float right;
    private int defaultSize = 400;
    /**
     * Index of the last corner pressed, -1 until one is hit; it stays set through later moves, and
     * enforceAspectRatio reads it.
     */
    private int activeCorner = -1;
    /**
     * 1 while resizing from a corner, 2 while moving the whole rectangle.
     */
    private int dragMode;
    private float touchStartX;
    private float touchStartY;
    /**
     * Clockwise from top-left: 0 (left, top), 1 (right, top), 2 (right, bottom), 3 (left, bottom),
     * so (i + 2) % 4 is the opposite corner.
     */
    public Point2F[] corners = new Point2F[4];
    /**
     * 0 means a free shape; otherwise width divided by height.
     */
    public float aspectRatio = 0.0f;
    private Paint shadePaint;
    private Paint linePaint;

    public float imageWidth;
    public float imageHeight;
    public float offsetX;
    public float offsetY;
    /**
     * Image area in view pixels that the crop is clamped to.
     */
    public float boundRight;
    public float boundLeft;
    public float boundTop;
    public float boundBottom;

    public CropView(Context context) {
        this(context, null);
    }


    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        shadePaint = new Paint();
        shadePaint.setColor(Color.parseColor("#80000000"));
        shadePaint.setStrokeWidth(20.0f);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#ffffff"));
        linePaint.setStrokeWidth(10.0f);

        for (int i = 0; i < 4; i++) {
            corners[i] = new Point2F();
        }

    }

    /**
     * Snaps to aspectRatio when the width and the height times ratio differ by more than 2 px,
     * moving only edges at the active corner so the opposite corner stays fixed. Example: ratio
     * 1.5, left 100, right 500, top 100, bottom 300, corner 0 gives 400 - 300 = 100 > 2, so left
     * becomes 200.
     */
    private void enforceAspectRatio() {
        if (activeCorner == 0) {
            if (Math.abs(left - right) - Math.abs(top - bottom) * aspectRatio > 2) {
                left = right - Math.abs(top - bottom) * aspectRatio;
            } else if (Math.abs(top - bottom) * aspectRatio - Math.abs(left - right) > 2) {
                top = bottom - Math.abs(left - right) / aspectRatio;
            }
        } else if (activeCorner == 1) {
            if (Math.abs(left - right) - Math.abs(top - bottom) * aspectRatio > 2) {
                right = left + Math.abs(top - bottom) * aspectRatio;
            } else if (Math.abs(top - bottom) * aspectRatio - Math.abs(left - right) > 2) {
                top = bottom - Math.abs(left - right) / aspectRatio;
            }
        } else if (activeCorner == 2) {
            if (Math.abs(left - right) - Math.abs(top - bottom) * aspectRatio > 2) {
                right = left + Math.abs(top - bottom) * aspectRatio;
            } else if (Math.abs(top - bottom) * aspectRatio - Math.abs(left - right) > 2) {
                bottom = top + Math.abs(left - right) / aspectRatio;
            }
        } else {
            if (Math.abs(left - right) - Math.abs(top - bottom) * aspectRatio > 2) {
                left = right - Math.abs(top - bottom) * aspectRatio;
            } else if (Math.abs(top - bottom) * aspectRatio - Math.abs(left - right) > 2) {
                bottom = top + Math.abs(left - right) / aspectRatio;
            }
        }
    }

    /**
     * Picks the first corner in index order whose distanceSquaredTo is under 70 * 70; a press
     * elsewhere starts a move from this point.
     */
    private void onPress(float x, float y) {
        Point2F p = new Point2F(x, y);
        for (int i = 0; i < 4; i++) {
            if (corners[i].distanceSquaredTo(p) < 70 * 70) {
                activeCorner = i;
                dragMode = 1;
                return;
            }
        }
        dragMode = 2;
        touchStartX = x;
        touchStartY = y;
    }


    private void dragTo(float x, float y) {


        // Positions that would cross an adjacent corner are dropped so the rectangle cannot flip.
        if (dragMode == 1) {
            if (activeCorner == 0 && (y >= corners[2].y || x >= corners[1].x))
                return;

            if (activeCorner == 1 && (y >= corners[2].y || x <= corners[0].x))
                return;

            if (activeCorner == 2 && (y <= corners[0].y || x <= corners[0].x))
                return;

            if (activeCorner == 3 && (y <= corners[0].y || x >= corners[2].x))
                return;

            // Keeps the corner at least a quarter of the view width from the opposite one on each
            // axis. Example: width 800 gives 200; with opposite x 600, a touch at x 500 sets x to
            // 400.
            int dstMax = getWidth() / 4;
            int mx = x - corners[(activeCorner + 2) % 4].x < 0 ? -1 : 1;
            int my = y - corners[(activeCorner + 2) % 4].y < 0 ? -1 : 1;
            if (Math.abs(x - corners[(activeCorner + 2) % 4].x) < dstMax) {
                x = corners[(activeCorner + 2) % 4].x + mx * dstMax;
            }
            if (Math.abs(y - corners[(activeCorner + 2) % 4].y) < dstMax) {
                y = corners[(activeCorner + 2) % 4].y + my * dstMax;
            }

            float ratio = aspectRatio;

            corners[activeCorner].x = x;
            corners[activeCorner].y = y;
            // Even corners share y with the next corner and x with the previous one, odd corners
            // the reverse, which keeps the four points a rectangle.
            if (activeCorner % 2 == 0) {
                corners[(activeCorner + 1) % 4].y = y;
                corners[(activeCorner + 3) % 4].x = x;
            } else {
                corners[(activeCorner + 1) % 4].x = x;
                corners[(activeCorner + 3) % 4].y = y;
            }
        }
        if (dragMode == 2) {
            // An axis moves only if every corner stays in bounds after the shift, so reaching one
            // side freezes that axis while the other still follows the finger.
            float dx = x - touchStartX;
            float dy = y - touchStartY;
            boolean canMoveX = true;
            boolean canMoveY = true;
            for (int i = 0; i < 4; i++) {
                float ox = corners[i].x;
                float oy = corners[i].y;
                if (ox + dx < boundLeft || ox + dx > boundRight) {
                    canMoveX = false;
                }
                if (oy + dy < boundTop || oy + dy > boundBottom) {
                    canMoveY = false;
                }
            }
            for (int i = 0; i < 4; i++) {
                if (canMoveX) {
                    corners[i].x += dx;
                }
                if (canMoveY) {
                    corners[i].y += dy;
                }
                touchStartX = x;
                touchStartY = y;
            }
        }

        // update the edges from the corners
        top = corners[0].y;
        bottom = corners[2].y;
        left = corners[0].x;
        right = corners[2].x;

        // Clamping runs before the ratio step, so the ratio is fitted to the clamped size.
        if (left <= boundLeft) {
            left = boundLeft;
        }
        if (right >= boundRight) {
            right = boundRight;
        }
        if (top <= boundTop) {
            top = boundTop;
        }
        if (bottom >= boundBottom) {
            bottom = boundBottom;
        }

        if (aspectRatio != 0) {
            enforceAspectRatio();
        }
        // write the clamped edges back to the corners
        corners[0].y = corners[1].y = top;
        corners[2].y = corners[3].y = bottom;
        corners[0].x = corners[3].x = left;
        corners[2].x = corners[1].x = right;
        invalidate();
    }

    /**
     * Fits the image into the view keeping its proportions: a relatively wider image spans the
     * full width and is centered vertically, otherwise it spans the full height. Example: view
     * 1000x1000 and image 2000x1000 give offsetY (1000 - 500) / 2 = 250, bounds 250 to 750. It
     * reads getWidth and getHeight, so the view must be laid out.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        if (imageWidth / imageHeight > getWidth() / (float) getHeight()) {
            offsetX = 0;
            offsetY = (getHeight() - imageHeight / imageWidth * getWidth()) / 2;
            boundLeft = offsetX;
            boundRight = getWidth();
            boundTop = offsetY;
            boundBottom = getHeight() - offsetY;
        } else {
            offsetX = (getWidth() - imageWidth / imageHeight * getHeight()) / 2;
            offsetY = 0;
            boundLeft = offsetX;
            boundRight = getWidth() - offsetX;
            boundTop = offsetY;
            boundBottom = getHeight();
        }

        // The starting crop takes the image's own ratio, so it covers the whole image area.
        aspectRatio = imageWidth / imageHeight;

        setFixShape(aspectRatio);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw four background
        canvas.drawRect(0, 0, getWidth(), top, shadePaint);
        canvas.drawRect(0, top, left, bottom, shadePaint);
        canvas.drawRect(right, top, getWidth(), bottom, shadePaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), shadePaint);

        // Brackets are 100 px L shapes inset 5 px, half the 10 px stroke, so they stay inside the
        // crop.
        canvas.drawLine(left + 5, top + 5, left + 100 + 5, top + 5, linePaint);
        canvas.drawLine(left + 5, top + 5, left + 5, top + 100 + 5, linePaint);
        canvas.drawLine(right - 5, top + 5, right - 100 - 5, top + 5, linePaint);
        canvas.drawLine(right - 5, top + 5, right - 5, top + 100 + 5, linePaint);

        canvas.drawLine(left + 5, bottom - 5, left + 100 + 5, bottom - 5, linePaint);
        canvas.drawLine(left + 5, bottom - 5, left + 5, bottom - 100 - 5, linePaint);
        canvas.drawLine(right - 5, bottom - 5, right - 100 - 5, bottom - 5, linePaint);
        canvas.drawLine(right - 5, bottom - 5, right - 5, bottom - 100 - 5, linePaint);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps move events coming. A second finger's down also calls dragTo, with
        // getX and getY reporting the first pointer.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                onPress(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragTo(event.getX(), event.getY());
                break;
        }

        invalidate();
        return true;
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Centers the largest rectangle of the given ratio in the bounds, or uses the full bounds when
     * ratio is 0. Example: bounds 1000x500 and ratio 1 take the else branch with xOff 250, giving
     * a 500x500 square; ratio 4 gives yOff 250 - 125 = 125.
     */
    public void setFixShape(float ratio) {
        aspectRatio = ratio;
        float width = boundRight - boundLeft;
        float height = boundBottom - boundTop;
        float viewRatio = width / height;
        if (ratio == 0) {
            corners[0].x = boundLeft;
            corners[1].x = boundRight;
            corners[2].x = boundRight;
            corners[3].x = boundLeft;
            corners[0].y = boundTop;
            corners[1].y = boundTop;
            corners[2].y = boundBottom;
            corners[3].y = boundBottom;
            top = boundTop;
            bottom = boundBottom;
            left = boundLeft;
            right = boundRight;
        } else {
            if (ratio > viewRatio) {
                corners[0].x = boundLeft;
                corners[1].x = boundRight;
                corners[2].x = boundRight;
                corners[3].x = boundLeft;
                float yOff = height / 2 - width / ratio / 2;
                corners[0].y = boundTop + yOff;
                corners[1].y = boundTop + yOff;
                corners[2].y = boundBottom - yOff;
                corners[3].y = boundBottom - yOff;
                top = (boundTop + yOff);
                bottom = (boundBottom - yOff);
                left = boundLeft;
                right = boundRight;
            } else {
                corners[0].y = boundTop;
                corners[1].y = boundTop;
                corners[2].y = boundBottom;
                corners[3].y = boundBottom;
                float xOff = width / 2 - height * ratio / 2;
                corners[0].x = boundLeft + xOff;
                corners[1].x = boundRight - xOff;
                corners[2].x = boundRight - xOff;
                corners[3].x = boundLeft + xOff;
                top = boundTop;
                bottom = boundBottom;
                left = (boundLeft + xOff);
                right = boundRight - xOff;
            }
        }
        invalidate();
    }
}
