/*
 * Records finger strokes as a list of stroke records and rebuilds the whole image from that list
 * on every draw. onSizeChanged allocates the off-screen bitmap and its canvas. onDraw clears that
 * bitmap, lays any restored picture under it, paints each stroke with its cached Paint, then
 * copies the result to the screen. Touches add or extend the last stroke only while drawEnabled is
 * set, and undo and clear edit the list or picture and then invalidate. Strokes survive view state
 * saving as parcels, but lastX, lastY and the cached paint are not written.
 */
package com.quasator.thumbnailmaker.top;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlConfig;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.ParcelablePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrawl layer of the board. Strokes are drawn with the ScrawlConfig colour, colour image and
 * width while drawing is enabled (the scrawl tab is showing). drawingBitmap holds the picture
 * (pictureBitmap, a drawing restored from a project) with every stroke on top; it is what the
 * project saves as picture.png.
 */
public class PaintView extends View {
    /**
     * Null until the view first gets a non-zero size, and recreated blank on every size change
     * after that.
     */
    public Bitmap drawingBitmap;
    public Bitmap pictureBitmap;
    /**
     * List order is drawing order: later strokes paint over earlier ones, and undo removes from
     * the end. The list object itself is replaced on state restore, so don't hold on to it.
     */
    public List<PathDrawingInfo> paths = new ArrayList<>();
    /**
     * Set while a restored picture is part of the drawing, so the project saves it again.
     */
    public boolean pictureChanged;
    public boolean drawEnabled;

    private Canvas drawingCanvas;
    /**
     * The stroke being drawn; non-null only between ACTION_DOWN and the next action that is not a
     * move.
     */
    private PathDrawingInfo currentPath;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PaintView(Context context) {
        super(context);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero width or height, so a collapsed view keeps its previous
        // bitmap and canvas.
        if (w > 0 && h > 0) {
            drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawingCanvas = new Canvas(drawingBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawingBitmap == null) {
            return;
        }
        // Everything is repainted from scratch each time, which is what lets undo and clear work
        // by editing only the list and the picture.
        drawingBitmap.eraseColor(Color.TRANSPARENT);
        if (pictureBitmap != null) {
            drawingCanvas.drawBitmap(pictureBitmap, 0, 0, bitmapPaint);
            pictureChanged = true;
        }
        for (PathDrawingInfo info : paths) {
            // createPaint builds a stroke's paint once, so its shader stays sized to the view size
            // at that stroke's first draw.
            drawingCanvas.drawPath(info.path, info.createPaint(getWidth(), getHeight()));
        }
        canvas.drawBitmap(drawingBitmap, 0, 0, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN tells the framework this view wants no more events of
        // that gesture.
        if (!drawEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ScrawlConfig config = ScrawlConfig.getInstance();
                // Settings are read once per stroke, so changing them mid-stroke only affects the
                // next stroke.
                currentPath = new PathDrawingInfo(config.getColor(), config.getColorImage(), config.getWidth());
                currentPath.path.moveTo(x, y);
                currentPath.lastX = x;
                currentPath.lastY = y;
                // Added at once, before any move, so undo can remove a stroke that has just
                // started.
                paths.add(currentPath);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Quadratic segments through the midpoints keep the line smooth.
                    currentPath.path.quadTo(currentPath.lastX, currentPath.lastY, (x + currentPath.lastX) / 2, (y + currentPath.lastY) / 2);
                    // Worked example: last point (10, 10), new point (20, 30): the curve uses (10,
                    // 10) as control and ends at (15, 20), and (20, 30) becomes the next control
                    // point.
                    currentPath.lastX = x;
                    currentPath.lastY = y;
                }
                break;
            default:
                // Up, cancel and any other action end the stroke; later moves are ignored until a
                // new down.
                currentPath = null;
                break;
        }
        // View.post queues the runnable on the UI thread, so it runs after this event has been
        // handled.
        post(new PaintViewInvalidator(this));
        return true;
    }

    /**
     * Removes the last stroke; returns false when there is none.
     */
    public boolean undo() {
        if (paths.isEmpty()) {
            return false;
        }
        // Only strokes are undone; a restored picture stays until clear.
        paths.remove(paths.size() - 1);
        invalidate();
        return true;
    }

    public void clear() {
        paths.clear();
        pictureBitmap = null;
        // With the picture gone there is nothing restored left to save again.
        pictureChanged = false;
        invalidate();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        MySavedState state = new MySavedState(super.onSaveInstanceState());
        // A copy of the list, so strokes added later don't land in the saved state; the stroke
        // objects themselves are shared.
        state.paths = new ArrayList<>(paths);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof MySavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((MySavedState) state).getSuperState());
        // The restored strokes lack lastX and lastY, and their paints are rebuilt on the next
        // draw.
        paths = ((MySavedState) state).paths;
        invalidate();
    }

    static class MySavedState extends BaseSavedState {
        public static final Parcelable.Creator<MySavedState> CREATOR = new PaintViewSavedStateCreator();

        List<PathDrawingInfo> paths = new ArrayList<>();

        MySavedState(Parcelable superState) {
            super(superState);
        }

        public MySavedState(Parcel source) {
            super(source);
            // Reads in the order writeToParcel writes: superclass state first, then the stroke
            // list.
            source.readTypedList(paths, PathDrawingInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(paths);
        }
    }

    /**
     * One stroke: its path, colour, colour image (a texture or gradient asset name, empty for a
     * plain colour) and width.
     */
    public static class PathDrawingInfo implements Parcelable {
        public static final Parcelable.Creator<PathDrawingInfo> CREATOR = new PathDrawingInfoCreator();

        public ParcelablePath path;
        public int color;
        public String colorImage;
        public int width;
        float lastX;
        float lastY;
        /**
         * Built lazily and never cleared, so later changes to color, colorImage or width don't
         * show on a stroke already drawn.
         */
        private Paint paint;

        public PathDrawingInfo(int color, String colorImage, int width) {
            this.path = new ParcelablePath();
            this.color = color;
            this.colorImage = colorImage;
            this.width = width;
        }

        public PathDrawingInfo(Parcel source) {
            // Must match the order of writeToParcel; lastX, lastY and paint are not in the parcel.
            path = source.readParcelable(ParcelablePath.class.getClassLoader());
            color = source.readInt();
            colorImage = source.readString();
            width = source.readInt();
        }

        Paint createPaint(int viewWidth, int viewHeight) {
            if (paint != null) {
                return paint;
            }
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            if (!TextUtils.isEmpty(colorImage)) {
                // The name is tried under texture/ first and under gradient/ only if that fails;
                // if neither loads, the stroke keeps its plain colour.
                Bitmap image = BitmapUtil.loadAssetBitmap("texture/" + colorImage);
                if (image == null) {
                    image = BitmapUtil.loadAssetBitmap("gradient/" + colorImage);
                }
                if (image != null) {
                    // With a shader set, the paint's RGB is not used, only its alpha, so opaque
                    // black keeps the image fully visible.
                    paint.setColor(Color.BLACK);
                    // Scaled to the whole view, at least 1 by 1 since createScaledBitmap rejects
                    // zero sizes, and repeated beyond it, so the image is anchored to the view,
                    // not to the stroke.
                    paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(image, Math.max(1, viewWidth), Math.max(1, viewHeight), true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
            }
            return paint;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(path, flags);
            dest.writeInt(color);
            dest.writeString(colorImage);
            dest.writeInt(width);
        }
    }
}
