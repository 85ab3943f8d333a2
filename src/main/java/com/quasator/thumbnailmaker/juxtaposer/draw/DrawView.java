/*
 * Lets the user paint over a bitmap in image coordinates while the image is fitted to the view and
 * can be pinch-zoomed and panned. A touch-down starts a DrawStroke and an in-progress currentPath,
 * moves extend both with midpoint-smoothed curves, and touch-up either records the path as a
 * PathBean or rebuilds the white maskBitmap from the stroke list. onDraw multiplies pathBitmap and
 * maskBitmap over the image, so white leaves pixels unchanged and red strokes tint them, while
 * drawnBitmap holds the image with PathBean areas cut out. A pinch folds the current zoom into
 * fitScale and the offsets, then switches to a preview of a pre-merged bitmap until the next
 * touch-down. Most steps branch on the static TrimForegroundActivity.mode.
 */
package com.quasator.thumbnailmaker.juxtaposer.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.prilaren.ad.download.ResultCallback;
import com.quasator.thumbnailmaker.bean.PathBean;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.juxtaposer.TrimForegroundActivity;
import com.quasator.thumbnailmaker.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrawView extends TouchGestureView {
    /**
     * These pixel sizes are computed once, when the class loads, from the application context's
     * density.
     */
    private static final int MIN_STROKE  = DensityUtil.dpToPx(MyApplication.getContext(), 2);
    private static final int MAX_STROKE  = DensityUtil.dpToPx(MyApplication.getContext(), 40);
    private static final int PADDING_LARGE = DensityUtil.dpToPx(MyApplication.getContext(), 60);
    private static final int PADDING_SMALL = DensityUtil.dpToPx(MyApplication.getContext(), 30);
    private static final int PADDING_TOTAL = PADDING_SMALL + PADDING_LARGE * 2;

    private float panX = 0;
    private float panY = 0;

    /**
     * prevX/prevY and curX/curY are the last two screen samples of the current touch. Each curve
     * segment uses the older sample as its control point.
     */
    private float prevX, prevY, curX, curY;

    /**
     * zoomScale and panX/panY are the live pinch transform layered on fitScale and
     * offsetX/offsetY. commitZoom folds them in and resets them to 1 and 0.
     */
    private float zoomScale = 1f;

    private Timer refreshTimer;

    /**
     * Cleared by onTouchUp once the mask has been rebuilt from the strokes.
     */
    volatile boolean dirty;
    private ResultCallback<Integer> onDrawCallback;
    private ResultCallback<Integer> onUndoCallback;
    private ResultCallback<Void> onAddCallback;

    private Paint bitmapPaint;
    private Paint bitmapPaintCopy;

    private Paint guidePaint;
    private Paint fillPaint;
    private Paint strokePaint;
    private DrawStroke currentStroke;
    /**
     * strokes keeps the drawn strokes in order, and undo moves the last one into undoneStrokes.
     * Copy-on-write lists let a loop iterate a snapshot while entries are added or removed.
     */
    private CopyOnWriteArrayList<DrawStroke> strokes;
    private CopyOnWriteArrayList<DrawStroke> undoneStrokes;
    public Bitmap drawnBitmap;
    public Canvas drawnCanvas;
    private Path currentPath;
    private Bitmap pathBitmap;
    private Canvas pathCanvas;
    /**
     * maskBitmap and pathBitmap are opaque white RGB_565 images the size of sourceBitmap, and they
     * are multiplied over the image when drawn.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Bitmap cacheBitmap;
    private Bitmap resultBitmap;
    private Paint eraserPaint = new Paint();

    private DrawViewCallback hardCallback;

    private int imageWidth;
    private int imageHeight;
    private Bitmap tempBitmap;
    private Bitmap overlayBitmap;
    private Bitmap bgBitmap;
    public Bitmap sourceBitmap;

    private float offsetX;
    private float offsetY;
    /**
     * fitScale maps image pixels to view pixels, and offsetX/offsetY centre the fitted image.
     * onSizeChanged sets both, so fitScale is 0 before the first layout.
     */
    private float fitScale;
    private boolean skipInvalidate;
    private boolean eraserEnabled;

    private int strokeWidth;
    private int strokeAlpha = 100;
    private int[] maskPixels;
    /**
     * True from a pinch start until the next touch-down or size change. While it is set, onDraw
     * shows a pre-merged bitmap and moves draw nothing.
     */
    private boolean inPreview;
    private boolean moving;
    /**
     * Holds the finger distance at pinch start, which is the denominator of the zoom ratio.
     */
    private float startScale;

    private float focusImageX;
    private float focusImageY;
    public List<PathBean> pathBeans = new ArrayList<>();
    private boolean magnifierEnabled;

    private PorterDuffXfermode multiplyMode;
    private PorterDuffXfermode secondMultiplyMode;
    private PorterDuffXfermode srcOutMode;
    private PorterDuffXfermode dstOutMode;

    public interface DrawViewCallback{
    }

    public DrawView(Context context, Bitmap BgBitmap) {
        super(context);
        // The default width sits at 20% of the range. For example, with MIN 4 px and MAX 80 px it
        // is 4 + 76*0.2 = 19.2, truncated to 19.
        strokeWidth = (int) (MIN_STROKE + (MAX_STROKE - MIN_STROKE) * 0.2);
        initBitmaps(BgBitmap);
    }

    /**
     * Returns the pan that places image coordinate imageX under screen coordinate screenX at the
     * current scale. For example, with fitScale 2, zoomScale 1, offsetX 10, imageX 50 and screenX
     * 130 the result is 130 - (100 + 10) = 20.
     */
    private float toScreenX(float screenX, float imageX) {
        return screenX - (imageX * (fitScale * zoomScale) + offsetX);
    }

    private float toScreenY(float screenY, float imageY) {
        return screenY - (imageY * (fitScale * zoomScale) + offsetY);
    }

    /**
     * This is the inverse of the mapping above, and it includes the live pan. With screenX 130,
     * offsetX 10, panX 20 and scale 2 it gives (130 - 10 - 20) / 2 = 50.
     */
    private float toImageX(float screenX) {
        return (screenX - offsetX - panX) / (fitScale * zoomScale);
    }

    private float toImageY(float screenY) {
        return (screenY - offsetY -  panY) / (fitScale * zoomScale);
    }

    /**
     * Refills the mask with the all-white maskPixels, which holds width*height entries of the
     * bitmap it was built from, so sourceBitmap must still have those dimensions.
     */
    private void resetMaskCanvas() {
        maskBitmap.setPixels(maskPixels, 0, sourceBitmap.getWidth(), 0, 0,sourceBitmap.getWidth(), sourceBitmap.getHeight());
        maskCanvas = new Canvas(maskBitmap);
    }

    private void resetPathCanvas() {
        pathBitmap.setPixels(maskPixels, 0, sourceBitmap.getWidth(), 0, 0,sourceBitmap.getWidth(), sourceBitmap.getHeight());
        pathCanvas = new Canvas(pathBitmap);
    }


    /**
     * An all-white image is the identity for MULTIPLY, so an untouched mask leaves the image
     * unchanged. createBitmap from an int array yields an immutable bitmap, and the mutable copy
     * is what a Canvas can draw into.
     */
    private Bitmap createMaskBitmap(Bitmap bitmap) {
        maskPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        Arrays.fill(maskPixels, 0xFFFFFFFF);
        Bitmap maskBitmap = Bitmap.createBitmap(maskPixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        return maskBitmap.copy(Bitmap.Config.RGB_565,true);
    }

    /**
     * Draws every stroke not marked hidden, then reports the stroke and undone counts to the
     * callbacks unless the view is in preview.
     */
    private void drawStrokes(Canvas canvas, CopyOnWriteArrayList<DrawStroke> strokes) {
        if (strokes.size() > 0) {
            for (DrawStroke stroke : strokes) {
                if (!stroke.isHidden()) {
                    canvas.drawPath(stroke.getPath(), stroke.getBrush().getPaint());
                }
            }
        }
        if (!inPreview) {
            if (onDrawCallback != null) onDrawCallback.onResult(strokes.size());
        }

        if (!inPreview) {
            if (onUndoCallback != null) {
                onUndoCallback.onResult(undoneStrokes.size());
            }
        }
    }


    /**
     * The image point under the pinch centre is the same whether it is taken before or after
     * commitZoom, because commitZoom keeps offset+pan and fitScale*zoomScale unchanged.
     */
    @Override
    public void onPinchStart(float oldX, float oldY, float newDistance) {
        super.onPinchStart(oldX, oldY, newDistance);
        startScale = newDistance;
        focusImageX = toImageX(oldX);
        focusImageY = toImageY(oldY);
        commitZoom();
    }




    /**
     * skipInvalidate, set by commitZoom, suppresses exactly one redraw and then clears itself.
     */
    private void applyTransform(float scale, float oldX, float oldY) {
        this.zoomScale  = scale; // 更新缩放比例
        this.panX       = oldX; // 更新平移坐标
        this.panY       = oldY;
        if (!skipInvalidate) invalidate();
        skipInvalidate = false;
    }


    /**
     * Wipes pathBitmap back to white and paints only the in-progress path in red at strokeAlpha.
     * It holds a lock on pathBitmap while doing so.
     */
    private void renderCurrentPath() {
        synchronized (pathBitmap) {
            resetPathCanvas();
            pathCanvas.drawPath(currentPath, strokePaint);
        }
    }


    /**
     * Bakes the live zoom into the base transform. For example, fitScale 2 with zoomScale 1.5
     * becomes 3, and offsetX 10 with panX 20 becomes 30. It then enters preview and prepares
     * resultBitmap.
     */
    private void commitZoom() {
        fitScale *= zoomScale;
        offsetX = offsetX + panX;
        offsetY = offsetY + panY;
        zoomScale = 1f;
        panX = 0;
        panY = 0;
        skipInvalidate = true;
        inPreview = true;
        mergeIntoResult();
    }



    /**
     * Builds the preview image: the source, multiplied by the stroke mask, then each PathBean
     * drawn on top. Beans flagged isUneraser use DST_OUT and clear pixels instead of painting.
     */
    private void mergeIntoResult() {
        Canvas resultCanvas = new Canvas(resultBitmap);
        resultCanvas.drawBitmap(sourceBitmap, 0,0, bitmapPaint);
        bitmapPaint.setXfermode(multiplyMode);
        resultCanvas.drawBitmap(maskBitmap, 0,0, bitmapPaint);

        for (PathBean pathBean : pathBeans) {
            pathBean.getPaint().setXfermode(pathBean.isUneraser() ? dstOutMode : null);
            resultCanvas.drawPath(pathBean.getPath(), pathBean.getPaint());
        }
         // The reset keeps later draws with bitmapPaint from also multiplying.
         bitmapPaint.setXfermode(null);
    }


    private void initBitmaps(Bitmap sourceBitmap) {
        // The source is copied into a mutable ARGB_8888 bitmap, so the caller's bitmap is not
        // drawn into here.
        this.sourceBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888,true);
        this.imageWidth = this.sourceBitmap.getWidth();
        this.imageHeight = this.sourceBitmap.getHeight();
        resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        this.maskBitmap = createMaskBitmap(this.sourceBitmap);
        this.strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.RED);
        strokePaint.setAlpha(strokeAlpha);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setXfermode(null);

        this.eraserPaint = new Paint();
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeWidth(strokeWidth);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setAlpha(255);
        eraserPaint.setAntiAlias(true);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setXfermode(null);

        this.strokes = new CopyOnWriteArrayList<>();
        this.undoneStrokes = new CopyOnWriteArrayList<>();
        currentPath = new Path();
        pathBitmap = createMaskBitmap(this.sourceBitmap);

        multiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        secondMultiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        srcOutMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        // This DST_OUT mode is the one eraserPaint keeps after setup; startStroke and
        // getCurrentBitmap reassign it later.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        this.bitmapPaint = new Paint();
        this.bitmapPaintCopy = new Paint(this.bitmapPaint);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        guidePaint = new Paint();
        guidePaint.setStrokeWidth(3);
        guidePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(Color.WHITE);
        this.setOnLongClickListener(new DrawLongClickListener(this));

        // Starts a Timer that runs DrawRefreshTask every 16 ms from now on; recycleBitmaps cancels
        // it.
        refreshTimer = new Timer();
        refreshTimer.schedule(new DrawRefreshTask(this),0,16);
    }

    /**
     * A touch-down leaves preview and builds the new stroke's paths in image coordinates. The new
     * width takes effect here, at the start of each stroke.
     */
    private void startStroke(float x, float y) {
        inPreview = false;
        prevX = x;
        curX = x;
        prevY = y;
        curY = y;
        // The 1 px nudge makes the first quadTo end half a pixel from the start point rather than
        // on it, so a plain tap still yields a segment.
        curX += 1;
        curY += 1;
        drawnBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawnCanvas = new Canvas(drawnBitmap);
        eraserPaint.setXfermode(TrimForegroundActivity.mode == 2 ? dstOutMode : null);
        this.strokePaint.setStrokeWidth(strokeWidth);
        eraserPaint.setStrokeWidth(strokeWidth);
        currentStroke = new DrawStroke(Color.RED, strokeWidth, strokeAlpha, eraserEnabled);
        // In mode 3 the stroke is kept but hidden, so drawStrokes skips it.
        currentStroke.setHidden(TrimForegroundActivity.mode == 3);
        currentStroke.getPath().moveTo(toImageX(x), toImageY(y));
        strokes.add(currentStroke);
        if (onAddCallback != null) onAddCallback.onResult(null);
        currentPath.reset();
        currentPath.moveTo(toImageX(x), toImageY(y));
        currentPath.quadTo(toImageX(prevX), toImageY(prevY), toImageX(((curX + prevX) / 2)), toImageY(((curY + prevY) / 2)));
    }

    /**
     * Unlike initBitmaps, this stores the given bitmap without copying it and rebuilds only
     * drawnBitmap and resultBitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        drawnBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawnCanvas = new Canvas(drawnBitmap);
        invalidate();
        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onTouchDown(float x, float y) {
        startStroke(x, y);
        getCurrentBitmap();
    }



    /**
     * Each move adds a curve whose control point is the previous sample and whose end is the
     * midpoint of the last two samples. For example, samples (10,10) and (20,30) end the curve at
     * screen (15,20). moving is set even in preview, but nothing is drawn then.
     */
    @Override
    protected void onTouchMove(float x, float y) {
        moving = true;
        if (inPreview) return;
        prevX = curX;
        prevY = curY;
        curX = x;
        curY = y;
        currentStroke.getPath().quadTo(toImageX(prevX), toImageY(prevY), toImageX(((curX + prevX) / 2)), toImageY(((curY + prevY) / 2)));
        currentPath.quadTo(toImageX(prevX), toImageY(prevY), toImageX(((curX + prevX) / 2)), toImageY(((curY + prevY) / 2)));
        invalidate();
    }

    public float getMaxStroke(){
        return MAX_STROKE;
    }


    public float getMinStroke() {
        return MIN_STROKE;
    }


    /**
     * strokeWidth is in image pixels, so it is scaled by fitScale to give an on-screen width.
     * Before layout, fitScale is 0 and the raw width is returned.
     */
    public int getStroke() {
        if (fitScale > 0) return (int) (strokeWidth * fitScale);
        return strokeWidth;
    }


    public ResultCallback<Integer> getUnDrawCallBack(){
        return onUndoCallback;
    }


    @Override
    public void onPinchMove(float oldX, float oldY, float newDistance) {
        super.onPinchMove(oldX, oldY, newDistance);
        // The zoom ratio is the current finger distance over the start distance; for example, 300
        // / 200 gives 1.5.
        applyTransform(newDistance / startScale,
                toScreenX(oldX, focusImageX),
                toScreenY(oldY, focusImageY));
    }

    public void recycleBitmaps(){//回收位图
        // The refresh timer is cancelled before any bitmap is recycled.
        if (refreshTimer!=null) refreshTimer.cancel();

        if (resultBitmap!=null && !resultBitmap.isRecycled()){
            resultBitmap.recycle();
        }
        if (pathBitmap!=null && !pathBitmap.isRecycled()){
            pathBitmap.recycle();
        }
        if (maskBitmap!=null && !maskBitmap.isRecycled()){
            maskBitmap.recycle();
        }
        if (cacheBitmap!=null && !cacheBitmap.isRecycled()){
            cacheBitmap.recycle();
        }
        if (overlayBitmap!=null && !overlayBitmap.isRecycled()){
            overlayBitmap.recycle();
        }
        if (tempBitmap!=null && !tempBitmap.isRecycled()){
            tempBitmap.recycle();
        }

    }

    /**
     * When a second finger lifts, any path begun by the first finger's touch-down is discarded
     * along with its stroke, so the pinch leaves no mark.
     */
    @Override
    public void onPointerUp(float x, float y) {
        super.onPointerUp(x, y);
        if (!currentPath.isEmpty()) {
            currentPath.reset();
            if (!strokes.isEmpty()) {
                strokes.remove(strokes.size() - 1);
            }
        }
        invalidate();
    }

    /**
     * Does nothing when strokes is empty. Otherwise it moves the last stroke to undoneStrokes and
     * redraws the mask from white with the remaining ones.
     */
    public void undo() {
        if (strokes != null)
            if (strokes.size() >= 1) {//如果画笔集合不为空
                undoneStrokes.add(strokes.get(strokes.size() - 1));
                strokes.remove(strokes.size() - 1);
                resetMaskCanvas();
                drawStrokes(maskCanvas, strokes);
                invalidate();
            }
    }


    @Override
    protected void onTouchUp(float x, float y) {
        moving = false;
        // Modes 2 and 3 keep the finished path as a PathBean. The path and the paint are copied,
        // so the reset below and later changes to eraserPaint do not alter it. The flag is true
        // only in mode 2.
        if (TrimForegroundActivity.mode >= 2) {
            PathBean bean = new PathBean(new Path(currentPath), TrimForegroundActivity.mode == 2, new Paint(eraserPaint));
            pathBeans.add(bean);
            currentPath.reset();
            getCurrentBitmap();
            invalidate();
        }
        // Except in mode 3, the mask is rebuilt from the full stroke list and the in-progress path
        // is dropped.
        if (TrimForegroundActivity.mode != 3){
            if (TrimForegroundActivity.mode == 1) getCurrentBitmap();
            currentPath.reset();
            resetMaskCanvas();
            drawStrokes(maskCanvas, strokes);
            dirty = false;
        }
    }



    /**
     * Returns every stroke, hidden ones included, on a blank bitmap matching the source. It
     * returns null when there is no source.
     */
    public Bitmap getDrawBitmap() {
        if (sourceBitmap != null) {
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas canvas = new Canvas(bitmap);
            for (DrawStroke stroke : strokes) {
                canvas.drawPath(stroke.getPath(), stroke.getBrush().getPaint());
            }
            return bitmap;
        }
        return null;
    }


    public DrawViewCallback getHardCallback() {
        return hardCallback;
    }


    /**
     * Throws IndexOutOfBoundsException when strokes is empty, since it reads the element at size -
     * 1.
     */
    public Bitmap getLastDrawBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);

        DrawStroke stroke = strokes.get(strokes.size() - 1);
        canvas.drawPath(stroke.getPath(), stroke.getBrush().getPaint());
        return bitmap;
    }

    /**
     * Skipped while a move is in progress. The paths are drawn first, then the source with
     * SRC_OUT, so the source survives only where the paths left the bitmap transparent. Painted
     * path areas become holes, and DST_OUT beans clear that coverage again.
     */
    private void getCurrentBitmap(){
        if (moving) return;
        drawnBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawnCanvas = new Canvas(drawnBitmap);
        // In mode 3 the in-progress path is drawn as well, so the cut-out shows while dragging.
        if (TrimForegroundActivity.mode == 3){
            eraserPaint.setXfermode(TrimForegroundActivity.mode == 2 ? dstOutMode : null);
            drawnCanvas.drawPath(currentPath,eraserPaint);
        }
        for (PathBean pathBean : pathBeans) {
            Paint pathPaint = pathBean.getPaint();
            // Each bean's paint mode is set again before drawing, so the mode eraserPaint held
            // when the bean was copied does not matter.
            pathPaint.setXfermode(pathBean.isUneraser() ? dstOutMode : null);
            drawnCanvas.drawPath(pathBean.getPath(), pathPaint);
        }
        eraserPaint.setXfermode(srcOutMode);
        drawnCanvas.drawBitmap(sourceBitmap, 0,0, eraserPaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is scaled first, so the translation is divided by the scale. For example,
        // with scale 2 and offsetX+panX = 30, drawing at 15 lands at screen x 30.
        float scale = fitScale * zoomScale;   // 等效缩放比例
        float drawX = (offsetX + panX) / scale;  // 平移分量同样要除以 scale
        float drawY = (offsetY + panY) / scale;
        canvas.scale(scale, scale);
        // bgBitmap is drawn with strokePaint, so it takes that paint's alpha, strokeAlpha.
        if (bgBitmap != null) canvas.drawBitmap(bgBitmap, drawX, drawY, this.strokePaint);
        if (!inPreview) {
            // In mode 1 the cut-out is not rebuilt on each frame during a drag.
            if (TrimForegroundActivity.mode != 1 || !moving) {
                getCurrentBitmap();
            }
            canvas.drawBitmap((drawnBitmap == null || TrimForegroundActivity.mode == 0) ? sourceBitmap : drawnBitmap, drawX, drawY, bitmapPaint);
            bitmapPaint.setXfermode(multiplyMode);
            renderCurrentPath();
            // pathBitmap is hidden in mode 3 except while dragging. maskBitmap is always
            // multiplied on top.
            if (TrimForegroundActivity.mode != 3 || moving) {
                canvas.drawBitmap(pathBitmap, drawX, drawY, bitmapPaint);
            }
            canvas.drawBitmap(maskBitmap, drawX, drawY, bitmapPaint);
            bitmapPaint.setXfermode(null);
            canvas.scale(1.0f / scale, 1.0f / scale);

        } else {
            // The preview draws a bitmap prepared earlier: resultBitmap in mode 0, otherwise
            // drawnBitmap.
            canvas.drawBitmap((TrimForegroundActivity.mode == 0) ? resultBitmap : drawnBitmap, drawX, drawY, null);
            canvas.scale(1.0f / scale, 1.0f / scale);
        }
    }


    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        float scaleX = imageWidth * 1.0f / newWidth;
        float scaleY = imageHeight * 1.0f / newHeight;
        int displayWidth;
        int displayHeight;
        if (scaleX > scaleY) {
            this.fitScale = 1.0f / scaleX;
            displayWidth = newWidth;
            displayHeight = (int) (imageHeight * this.fitScale);
        } else {
            this.fitScale = 1.0f / scaleY;
            displayHeight = newHeight;
            displayWidth = (int) (imageWidth * this.fitScale);
        }
        this.offsetX = (newWidth - displayWidth) / 2.0f;
        this.offsetY = (newHeight - displayHeight) / 2.0f;
        resetMaskCanvas();
        resetPathCanvas();
        inPreview = false;
    }


    public void setBgBitmap(Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
        invalidate();
    }


    /**
     * The flag is passed to each DrawStroke created by the next touch-down.
     */
    public void setEraser(boolean eraserEnabled) {
        this.eraserEnabled = eraserEnabled;
    }


    public void setHardCallback(DrawViewCallback hardCallback) {
        this.hardCallback = hardCallback;
    }

    public void setMoveMagnifier(boolean moveMagnifier) {
        magnifierEnabled = moveMagnifier;
    }


    public void setOnAddCallBack(ResultCallback<Void> onAddCallBack){
        this.onAddCallback = onAddCallBack;
    }


    public void setOnDrawCallBack(ResultCallback<Integer> onDrawCallBack) {
        this.onDrawCallback = onDrawCallBack;
    }

    /**
     * Maps progress 0..100 linearly onto MIN..MAX using integer arithmetic. For example, with MIN
     * 4 and MAX 80, a progress of 50 gives 4 + 76*50/100 = 42.
     */
    public void setStrokeProgress(int i) {
        this.strokeWidth = MIN_STROKE + ((MAX_STROKE - MIN_STROKE) * i / 100);
    }

    public void setUnDrawCallBack(ResultCallback<Integer> onUnDrawCallBack) {
        this.onUndoCallback = onUnDrawCallBack;
    }
}
