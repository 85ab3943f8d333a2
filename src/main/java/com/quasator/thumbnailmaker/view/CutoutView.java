/*
 * Draws a floating button bitmap centered at (posX, posY) that the user can drag around the view.
 * Releasing a press on it within 300 ms posts a CutoutClickEvent on the default EventBus. A press
 * counts only within half the bitmap width of the center. While dragging, onTouchEvent consumes
 * the events and each one moves the center to the finger.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.event.CutoutClickEvent;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.PointUtils;

import org.greenrobot.eventbus.EventBus;

public class CutoutView extends View {
    /**
     * -1 means not yet placed; onDraw draws nothing until posX is set.
     */
    private float posX = -1;
    private float posY = -1;
    private Bitmap bitmap;
    private Paint paint;
    boolean dragging;
    private long pressTime;

    public CutoutView(Context context) {
        super(context);
        init(context);

    }

    public CutoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void handleDown(MotionEvent event) {
        // Only a press on the button starts a drag and stamps pressTime for the click test in
        // handleUp.
        if (bitmap != null && PointUtils.isWithinRadius(bitmap.getWidth() / 2.0f, new PointF(posX, posY), new PointF(event.getX(), event.getY()))) {
            dragging = true;
            moveTo(event);
            pressTime = System.currentTimeMillis();
        }
    }

    private void handleMove(MotionEvent event) {
        moveTo(event);
    }

    private void handleUp(MotionEvent event) {
        moveTo(event);
        dragging = false;
        // a short press counts as a click on the button
        if (System.currentTimeMillis() - pressTime < 300) {
            EventBus.getDefault().post((new CutoutClickEvent()));
        }
    }


    private void moveTo(MotionEvent event) {
        // The center always follows the finger horizontally, but vertically only while the touch
        // stays within the view's height.
        if (event.getY() >= 0 && event.getY() <= getHeight()) {
            posX = event.getX();
            posY = event.getY();
        } else {
            posX = event.getX();
        }
        invalidate();
    }

    public void resetPosition() {
        // Puts the bitmap's right edge 10 dp from the view's right side and its bottom edge 70 dp
        // above the view's bottom; bitmap must already be decoded.
        posX = getWidth() - bitmap.getWidth() / 2 - DensityUtil.dp2px(10.0f);
        posY = getHeight() - bitmap.getHeight() / 2 - DensityUtil.dp2px(70.0f);
        invalidate();
    }

    public void init(Context context) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.btn_cutout);
        post(new CutoutViewRunnable(this));
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (posX < 0 || bitmap == null) return;

        canvas.drawBitmap(bitmap, (float) (posX - bitmap.getWidth() / 2.0f), (float) (posY - bitmap.getHeight() / 2.0f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                // Returning true while dragging keeps the gesture here; otherwise View's default
                // handling decides.
                return (dragging == false) ? super.onTouchEvent(event) : true;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                return (dragging == false) ? super.onTouchEvent(event) : true;
            case MotionEvent.ACTION_UP:
                handleUp(event);
                return (dragging == false) ? super.onTouchEvent(event) : true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return super.onTouchEvent(event);
    }
}
