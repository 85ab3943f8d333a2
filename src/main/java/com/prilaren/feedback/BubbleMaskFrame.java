/*
 * Clips a RelativeLayout's children to a chat-bubble shape. The children are drawn into an
 * offscreen layer, and then a nine-patch bubble is drawn over them with DST_IN, so only pixels
 * under the bubble's opaque area remain. The mask starts at half the screen width by a quarter of
 * its height, and setRatio reshapes it to the content's aspect ratio. The view's tag, read as an
 * integer, picks one of two bubble bitmaps.
 */
package com.prilaren.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class BubbleMaskFrame extends RelativeLayout {
    public int frameHeight, frameWidth;
    private int halfWidth;
    private int quarterHeight;
    private Paint maskPaint, redPaint;
    private Bitmap bubbleBitmap;

    public BubbleMaskFrame(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initBubble(context);

    }

    public BubbleMaskFrame(Context context) {
        super(context);
        initBubble(context);
    }

    private void initBubble(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        halfWidth = outMetrics.widthPixels / 2;
        quarterHeight = outMetrics.heightPixels / 4;
        frameHeight = quarterHeight;
        frameWidth = halfWidth;

        // A tag of "0" selects the first bubble and any other number selects the second;
        // Integer.parseInt throws if the tag is not a numeric string.
        if (Integer.parseInt((String) getTag()) == 0) {
            bubbleBitmap = BitmapFactory.decodeResource(getResources(), app.init.res.Drawables.chat_bubble1);
        } else {
            bubbleBitmap = BitmapFactory.decodeResource(getResources(), app.init.res.Drawables.chat_bubble2);
        }
        redPaint = new Paint();
        redPaint.setColor(0xFFFF0000);
        maskPaint = new Paint();
        // DST_IN keeps the already drawn children only where the bubble is opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The separate layer makes DST_IN act on this view's pixels alone; restore then merges the
        // masked result back onto the canvas.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        Rect dst = new Rect(0, 0, frameWidth, frameHeight);
        NinePatch patch = new NinePatch(bubbleBitmap, bubbleBitmap.getNinePatchChunk(), null);
        patch.draw(canvas, dst, maskPaint);
        canvas.restore();
    }

    public void setRatio(double ratio) {

        if (ratio <= 0) {
            ratio = 1;
        }

        // On a 1080x1920 screen, ratio 1.5 gives 540 wide by 360 high and ratio 0.5 gives 480 high
        // by 240 wide; a ratio of zero or less is treated as square.
        if (ratio > 1.0) {//wider
            frameWidth = halfWidth;
            frameHeight = (int) (frameWidth / ratio);
        } else {//high
            frameHeight = quarterHeight;
            frameWidth = (int) (frameHeight * ratio);
        }
        invalidate();
    }
}
