/*
 * Lets the user erase or paint a mask over a source bitmap and shows the source multiplied by that
 * mask. Touch strokes are stored in bitmap coordinates, mapped through inverseMatrix, in
 * currentPath, and each finished stroke is pushed with a copy of its paint onto two parallel
 * stacks. Every onDraw rebuilds the mask from originalMask or plain white, replays all stacked
 * strokes plus the live one, multiplies the mask into a fresh copy of the source, and draws the
 * result under imageMatrix. Pinch gestures edit imageMatrix, and a long press shows a magnifier
 * above or below the finger.
 */
package com.quasator.thumbnailmaker.juxtaposer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.juxtaposer.draw.TouchGestureView;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.DensityUtil;

import java.util.Arrays;
import java.util.Stack;

public class BrushMaskView extends TouchGestureView {

    private Bitmap sourceBitmap, resultBitmap;
    private Canvas resultCanvas;
    private Paint bitmapPaint, brushPaint, eraserPaint, currentPaint, sourcePaint, maskMultiplyPaint;
    private Path currentPath;
    private Stack<Path> pathStack;
    private Stack<Paint> paintStack;
    private Bitmap magnifyBitmap;
    private boolean magnifyEnabled;
    private Paint magnifyBorderPaint,magnifyBgPaint;
    private float magnifyWidth;
    private float magnifyHeight;
    private int mode;
    private PointF startPoint = new PointF(),lastPoint = new PointF();
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Bitmap originalMask;
    /**
     * Default stroke width of 5dp; setPathStrokeWidth changes it on both paints.
     */
    private static final float strokeWidthPx = DensityUtil.dpToPx(MyApplication.getContext(), 5);

    /**
     * The magnifier is a square of this size, drawn this far from the finger, both in screen
     * pixels.
     */
    private static final float magnifierSizePx = DensityUtil.dpToPx(MyApplication.getContext(), 120);
    private static final float magnifierOffsetPx = DensityUtil.dpToPx(MyApplication.getContext(), 50);

    public BrushMaskView(Context context, Bitmap sourceBitmap) {
        super(context);
        currentPath = new Path();
        initialize(sourceBitmap);
    }

    private void initialize(Bitmap sourceBitmap) {
        setWillNotDraw(false);
        mode = 0;
        this.sourceBitmap = sourceBitmap;
        if (this.sourceBitmap == null) return;

        sourcePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        sourcePaint.setAlpha(100);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        // A Canvas can only draw into a mutable bitmap, so an immutable result is remapped before
        // resultCanvas wraps it; the mask below gets the same treatment.
        resultBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        if(!resultBitmap.isMutable()) {
            resultBitmap = BitmapUtil.remapBitmapThroughFile(resultBitmap);
        }
        resultCanvas = new Canvas(resultBitmap);

        maskBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        if(!maskBitmap.isMutable()) {
            maskBitmap = BitmapUtil.remapBitmapThroughFile(maskBitmap);
        }
        maskCanvas = new Canvas(maskBitmap);

        pathStack = new Stack<>();
        paintStack = new Stack<>();

        eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeWidth(strokeWidthPx);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setColor(0x00000000);
        // CLEAR makes mask pixels fully transparent, and MULTIPLY then gives those pixels zero
        // alpha in the result, so erased areas disappear.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));


        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeWidth(strokeWidthPx);
        brushPaint.setStyle(Paint.Style.STROKE);
        // Opaque white leaves the source unchanged under MULTIPLY, so painting restores hidden
        // areas.
        brushPaint.setColor(0xffffffff);

        maskMultiplyPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        maskMultiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

        // This is only the initial value; onTouchDown picks the paint again from mode.
        currentPaint = eraserPaint;

        // Posting defers fitToParent until the view is attached, so the parent has a size to fit
        // into.
        postInit();

        magnifyWidth = magnifierSizePx;
        magnifyHeight = magnifierSizePx;

        magnifyBorderPaint = new Paint();
        magnifyBorderPaint.setStrokeWidth(DensityUtil.dpToPx(MyApplication.getContext(),2));
        magnifyBorderPaint.setStyle(Paint.Style.STROKE);

        magnifyBgPaint = new Paint();
        magnifyBgPaint.setStyle(Paint.Style.FILL);
        magnifyBgPaint.setColor(Color.WHITE);

        setLongClickable(true);
        setOnLongClickListener(this::onLongClick);
    }

    /**
     * Runs on every draw so that undone strokes vanish: the mask is reset to its base before the
     * strokes are replayed. A copied originalMask is a new bitmap, so maskCanvas must be
     * re-pointed at it.
     */
    private void refreshMask() {
        if(originalMask == null){
            fillWhite(maskBitmap);
        }else {
            maskBitmap = BitmapUtil.copyBitmap(originalMask);
        }

        maskCanvas.setBitmap(maskBitmap);
    }

    private void fillWhite(Bitmap bitmap) {
        fillBitmap(bitmap, Color.WHITE);
    }

    private void fillBitmap(Bitmap bitmap, int color) {
        // Each call allocates one int per pixel; for example, a 1000x1000 bitmap needs a
        // 1,000,000-entry array.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        Arrays.fill(pixels, color);
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    private void postInit() {
        post(new Runnable() {
            @Override
            public void run() {
                fitToParent();
            }
        });
    }

    /**
     * Converts view coordinates to bitmap coordinates. inverseMatrix stays the identity until
     * imageMatrix has been inverted for the first time.
     */
    private PointF mapToImage(float x, float y) {
        float[] pointValues = new float[]{x, y};
        inverseMatrix.mapPoints(pointValues);
        return new PointF(pointValues[0], pointValues[1]);
    }

    private void setMagnifyEnable(boolean enabled) {
        magnifyEnabled = enabled;

        if(magnifyEnabled){
            // A new ARGB_4444 buffer is made on each enable, and disabling recycles it.
            magnifyBitmap = Bitmap.createBitmap((int)magnifyWidth,(int)magnifyHeight, Bitmap.Config.ARGB_4444);
        }else {
            if(magnifyBitmap != null){
                magnifyBitmap.recycle();
                magnifyBitmap = null;
            }
        }
    }

    private float getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Index 0 is the x scale. imageMatrix only ever gets uniform scales and translations, so
        // this is its zoom factor.
        return values[0];
    }

    /**
     * The magnifier is drawn with a 1/scale scale about the finger, so its top-left corner is
     * mapped the same way before it is tested against the visible bitmap area. Only that corner is
     * checked.
     */
    private boolean isMagnifierInside(RectF rect, PointF leftTopPoint, float scale, PointF lastPoint) {
        float[] pointValues = new float[]{leftTopPoint.x, leftTopPoint.y};

        //leftTop映射到原图
        Matrix matrix = new Matrix();
        matrix.postScale(1/scale, 1/scale, lastPoint.x, lastPoint.y);
        matrix.mapPoints(pointValues);

        //判断映射后的坐标是否在可见区域内
        return rect.contains(pointValues[0], pointValues[1]);
    }

    private PointF offsetPoint(PointF point, float dx, float dy) {
        PointF pointF = new PointF();
        pointF.x = point.x + dx;
        pointF.y = point.y + dy;
        return pointF;
    }

    private void clearBitmap(Bitmap bmp) {
        fillBitmap(bmp, Color.TRANSPARENT);
    }

    /**
     * Renders bitmap at the view's zoom into magnifyBitmap, centred on (x, y) in bitmap
     * coordinates. Out-of-range input leaves the buffer cleared and transparent.
     */
    private void drawMagnifierAt(Bitmap bitmap, float x, float y, float scale) {
        clearBitmap(magnifyBitmap);
        if(bitmap == null || x < 0 || x > bitmap.getWidth() || y < 0 || y > bitmap.getHeight() || scale <= 0) return;

        //计算出放大后lastPoint映射的坐标
        x *= scale;
        y *= scale;

        float scaledWidth = bitmap.getWidth() * scale;
        float scaledHeight = bitmap.getHeight() * scale;
        float pivotWidth = magnifyBitmap.getWidth();
        float pivotHeight = magnifyBitmap.getHeight();
        float pivotX = pivotWidth / 2;
        float pivotY = pivotHeight / 2;
        PointF pivotPoint = new PointF();
        // The window centre is clamped so the window stays inside the scaled image. Example: with
        // a 120px window (pivotX 60) and a scaled width of 500, x=30 gives 60 and x=480 gives 440.
        pivotPoint.x = x < pivotX ? pivotX : (x > scaledWidth - pivotX ? scaledWidth - pivotX : x);
        pivotPoint.y = y < pivotY ? pivotY : (y > scaledHeight - pivotY ? scaledHeight - pivotY : y);
        // When the scaled image is smaller than the window, it is centred instead.
        if(scaledWidth < pivotWidth) pivotPoint.x = scaledWidth / 2;
        if(scaledHeight < pivotHeight) pivotPoint.y = scaledHeight / 2;

        Canvas canvas = new Canvas(magnifyBitmap);

        RectF rectF = new RectF(0,0,pivotWidth,pivotHeight);
        canvas.drawRect(rectF, magnifyBgPaint);

        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        // Shifts the image so the chosen pivot lands in the middle of the window.
        matrix.postTranslate(-(pivotPoint.x - pivotX),-(pivotPoint.y - pivotY));
        canvas.drawBitmap(bitmap, matrix, null);

        rectF = new RectF(0,0,pivotWidth,pivotHeight);
        canvas.drawRect(rectF,magnifyBorderPaint);
    }

    public void undo() {
        if (pathStack == null || pathStack.isEmpty()) return;

        // The stacks are parallel, so both are popped together to keep each path matched with its
        // paint.
        pathStack.pop();
        paintStack.pop();

        invalidate();
    }

    @Override
    protected void onTouchDown(float x, float y) {
        startPoint.set(x, y);
        lastPoint.set(x, y);

        currentPath.reset();
        PointF imagePoint = mapToImage(x, y);
        currentPath.moveTo(imagePoint.x, imagePoint.y);

        // Mode 0 erases and any other mode paints.
        currentPaint = mode == 0 ? eraserPaint : brushPaint;

        // A fake second point one pixel away adds a tiny quad, so a tap without movement still
        // leaves a dot; a path with only moveTo draws nothing.
        lastPoint.set(x + 1, y + 1);
        PointF lastPointInImage = mapToImage(x, y);
        PointF midRealPoint = mapToImage(lastPoint.x, lastPoint.y);
        currentPath.quadTo(lastPointInImage.x, lastPointInImage.y, (lastPointInImage.x + midRealPoint.x) / 2, (lastPointInImage.y + midRealPoint.y) / 2);
    }

    /**
     * Smooths strokes by using the previous point as the control point and ending at the midpoint
     * to the new point. Example: previous (100,100) and new (110,100) in bitmap space give a quad
     * ending at (105,100).
     */
    @Override
    protected void onTouchMove(float x, float y) {
        PointF lastPointInImage = mapToImage(lastPoint.x, lastPoint.y);
        PointF midRealPoint = mapToImage(x, y);
        currentPath.quadTo(lastPointInImage.x, lastPointInImage.y, (lastPointInImage.x + midRealPoint.x) / 2, (lastPointInImage.y + midRealPoint.y) / 2);

        lastPoint.set(x, y);

        invalidate();
    }

    /**
     * touching is true while a pinch is in progress, and it blocks the long-press magnifier.
     */
    private boolean touching;
    private float lastScale;
    private PointF lastTranslatePoint = new PointF();
    private PointF pressPoint = new PointF();
    private Matrix imageMatrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();

    @Override
    public void onPinchStart(float firstX, float firstY, float scale) {
        touching = true;
        magnifyEnabled = false;
        lastScale = scale;
        pressPoint.set(firstX, firstY);
        lastTranslatePoint.set(pressPoint);

        // Commits any stroke in progress so that the pinch does not extend it.
        pushState();
        invalidate();
    }

    @Override
    public void onPinchMove(float firstX, float firstY, float scale) {
        float dx = firstX - lastTranslatePoint.x;
        float dy = firstY - lastTranslatePoint.y;
        imageMatrix.postTranslate(dx, dy);
        // The gesture reports a cumulative scale, so only the change since the last event is
        // applied. Example: 2.0 to 2.2 gives a factor of 1.1, applied about the finger.
        float scaleFactor = scale / lastScale;
        imageMatrix.postScale(scaleFactor, scaleFactor, firstX, firstY);
        lastTranslatePoint.set(firstX, firstY);
        lastScale = scale;

        // Keeps inverseMatrix in step so that mapToImage matches what is on screen.
        imageMatrix.invert(inverseMatrix);

        invalidate();
    }

    public void fitToParent() {
        ViewParent parentView = getParent();
        if(parentView == null || sourceBitmap == null) return;
        int w = ((View)parentView).getWidth(), h = ((View)parentView).getHeight();
        int iw = sourceBitmap.getWidth(), ih = sourceBitmap.getHeight();
        // Picks the limiting side. Example: a 1080x1920 parent (0.56) with a 1000x1000 image (1.0)
        // is width-bound, giving 1080/1000 = 1.08.
        float scale = w * 1.0 / h > iw * 1.0 / ih ? h * 1.f / ih : w * 1.f / iw;

        // Scales about the image centre, then moves that centre to the parent centre. This is
        // applied on top of the current imageMatrix.
        imageMatrix.postScale(scale, scale, iw / 2f, ih / 2f);
        imageMatrix.postTranslate(w / 2f - iw / 2f, h / 2f - ih / 2f);

        imageMatrix.invert(inverseMatrix);
        invalidate();
    }

    @Override
    public void onPointerUp(float x, float y) {
        touching = false;
        invalidate();
    }

    @Override
    protected void onTouchUp(float x, float y) {
        setMagnifyEnable(false);
        pushState();
        invalidate();
    }

    private void pushState() {
        // Path and paint are copied, so later width or mode changes and the currentPath reset do
        // not affect committed strokes.
        pathStack.push(new Path(currentPath));
        paintStack.push(new Paint(currentPaint));
        currentPath.reset();
    }

    public boolean onLongClick(View v) {
        if(!touching) {
            setMagnifyEnable(true);
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything after this is drawn in bitmap coordinates.
        canvas.concat(imageMatrix);
        // In mode 1, a faint source (alpha 100) shows beneath the result so hidden areas can be
        // found.
        if(mode == 1) canvas.drawBitmap(sourceBitmap, 0, 0, sourcePaint);
        // The result is rebuilt from scratch on every frame, so it always reflects the current
        // stacks.
        clearBitmap(resultBitmap);
        resultCanvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);

        refreshMask();
        for (int i = 0, len = pathStack.size(); i < len; i++) {
            maskCanvas.drawPath(pathStack.get(i), paintStack.get(i));
        }
        maskCanvas.drawPath(currentPath, currentPaint);

        resultCanvas.drawBitmap(maskBitmap, 0, 0, maskMultiplyPaint);
        canvas.drawBitmap(resultBitmap, 0, 0, bitmapPaint);

        if(magnifyEnabled && magnifyBitmap != null){
            PointF lastPointInImage = mapToImage(lastPoint.x, lastPoint.y);
            float scale = getMatrixScale(imageMatrix);
            drawMagnifierAt(resultBitmap, lastPointInImage.x, lastPointInImage.y, scale);

            // Corners of the view mapped into bitmap space give the visible part of the image.
            PointF leftTopPoint = mapToImage(0, 0);
            PointF rightBottomPoint = mapToImage(getWidth(), getHeight());
            // Offsets are in screen pixels; the 1/scale scale about the finger turns them into
            // bitmap units, so the magnifier keeps its on-screen size and distance at any zoom.
            PointF p1 = offsetPoint(lastPointInImage, -magnifyBitmap.getWidth()/2f, -(magnifierOffsetPx + magnifyHeight));

            Matrix matrix = new Matrix();
            matrix.postTranslate(p1.x, p1.y);
            matrix.postScale(1/scale, 1/scale, lastPointInImage.x, lastPointInImage.y);

            // If the spot above the finger is off-screen, the magnifier moves below the finger
            // instead.
            if(!isMagnifierInside(new RectF(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y),
                    p1, scale, lastPointInImage)){
                p1 = offsetPoint(lastPointInImage, -magnifyBitmap.getWidth()/2f, magnifierOffsetPx);
                matrix.reset();
                matrix.postTranslate(p1.x, p1.y);
                matrix.postScale(1/scale, 1/scale, lastPointInImage.x, lastPointInImage.y);
            }
            canvas.drawBitmap(magnifyBitmap, matrix,null);
        }
    }

    public Bitmap getResultBm() {
        // Returns a mutable copy, because resultBitmap is overwritten on every draw.
        return resultBitmap.copy(resultBitmap.getConfig(), true);
    }

    public float getPathStrokeWidth() {
        // Both paints always share a width, so the eraser's width stands for both.
        return eraserPaint.getStrokeWidth();
    }

    public void setPathStrokeWidth(float strokeWidth) {
        eraserPaint.setStrokeWidth(strokeWidth);
        brushPaint.setStrokeWidth(strokeWidth);
    }

    public void setCurMode(int curMode) {
        mode = curMode;
        invalidate();
    }

    /**
     * Sets the base mask that strokes are drawn over; null means plain white, which keeps the
     * whole source.
     */
    public void setOriginalBrushMask(Bitmap bitmap) {
        originalMask = bitmap;
        invalidate();
    }
}
