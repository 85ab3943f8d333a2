/*
 * Makes a movable, scalable and rotatable layer on the paint board that holds either an image
 * child (ShapeView) or a text child (StrokeText), with the whole transform kept in currentMatrix
 * and applied only when drawing. onTouchEvent maps the child's bounds through that matrix into
 * corner points and hit-tests them against an enlarged quad and four corner handles. It picks an
 * editState on ACTION_DOWN, rebuilds the matrix from startMatrix on each ACTION_MOVE, and acts on
 * ACTION_UP. dispatchDraw draws the children through the matrix, then guides, the selection frame
 * and the handle icons at the same corner points. Selection is shared with the
 * PaintBoardFrameLayout three parents up and with the ThumbnailMakerActivity context, whose tab
 * fragments are shown, hidden or refreshed as layers are selected. isText is set by the bitmap
 * setters and cleared by resetToText, so when true the image child supplies the geometry and when
 * false the text child does.
 */
package com.quasator.thumbnailmaker.top;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bottomtab.shape.ShapeFragment;
import com.quasator.thumbnailmaker.bottomtab.text.TextEditorFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.FontFragment;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.data.StickerManager;
import com.quasator.thumbnailmaker.dialog.EditTextDialog;
import com.quasator.thumbnailmaker.event.CollectionChangedEvent;
import com.quasator.thumbnailmaker.event.FileHolder;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.ClickThrottle;
import com.quasator.thumbnailmaker.util.DebugUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;
import com.quasator.thumbnailmaker.util.ViewAnimator;
import com.quasator.thumbnailmaker.util.ViewUtil;

import com.quasator.thumbnailmaker.common.ScreenUtil;
import com.quasator.thumbnailmaker.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.opencv.core.Point;

public class ImageText extends RelativeLayout {
    /**
     * Default on-screen width of a new image layer, scaled from a 375-unit-wide reference onto the
     * real screen; a 1080 px screen gives 1080 * 80 / 375 = 230 px after integer division.
     */
    public static final int DEFAULT_IMAGE_WIDTH = ScreenUtil.getScreenWidth(MyApplication.getContext()) * 80 / 375;

    /**
     * valueZero indexes the first pointer of a MotionEvent; valueSix has the same value as
     * TAP_EDIT_BUTTON, so setSelected with either one takes the same branch.
     */
    private final int valueZero = 0;
    private final int valueOne = 1;
    private final int valueSix = 6;

    /**
     * Values held in editState; ACTION_DOWN picks one and ACTION_MOVE and ACTION_UP branch on it,
     * so each constant must stay distinct.
     */
    private final int MODE_NONE = 0;
    private final int MODE_DRAG = 1;
    private final int MODE_ZOOM = 2;
    private final int MODE_ADJUST = 3;
    private final int TAP_DELETE_BUTTON = 5;
    private final int TAP_EDIT_BUTTON = 6;
    private final int MODE_IMAGE_SELECTING = 7;
    private final int MODE_IMAGE_DESELECT = 8;
    private final int MODE_COLLECT = 9;
    private final int MODE_IMAGE_SCALE_X = 10;
    private final int MODE_IMAGE_SCALE_Y = 11;

    /**
     * Compared with StickerManager's item names; a layer whose name is a known sticker gets no
     * collect handle and cannot enter MODE_COLLECT.
     */
    public String stickerName;
    /**
     * The saved layer index while a project is restored (ProjectArchive sorts by it).
     */
    public int touchMode;
    public String imagePath;
    public Bitmap bitmapCache;

    public String fileName;
    public Bitmap bitmap;
    public ShapeView imageView;
    public boolean isShape;
    public boolean isText;
    public boolean isSelected;
    public boolean locked;
    public StrokeText strokeText;
    public int itemIndex;
    /**
     * Cleared on the first selection of a text layer, so the one-time widening of the text child
     * in setSelect happens once per layer.
     */
    public boolean firstSelect = true;
    /**
     * Axis-aligned box around the transformed child, padded by 24 px on every side; its center is
     * the pivot for scaling and rotation.
     */
    public PointF topLeftCorner = new PointF();
    public PointF topRightCorner = new PointF();
    public PointF bottomLeftCorner = new PointF();
    public PointF bottomRightCorner = new PointF();

    /**
     * Rebuilt on every touch event from the current corner points; each one covers the layer quad
     * or a corner handle in view coordinates.
     */
    private Region hitRegion;
    private Rect removeHitRect;
    private Rect rotateHitRect;
    private Rect scaleHitRect;
    private Rect editHitRect;
    private Paint borderPaint;

    /**
     * The child's four corners after currentMatrix: A top-left, B top-right, C bottom-left, D
     * bottom-right; the handles, hit rects and selection frame all sit on these points.
     */
    public PointF pointA = new PointF();
    public PointF pointB = new PointF();
    public PointF pointC = new PointF();
    public PointF pointD = new PointF();

    /**
     * Transform of the layer's children, concatenated onto the canvas in dispatchDraw; moving the
     * layer edits this matrix, not the child views' layout.
     */
    public Matrix currentMatrix;

    Context context;

    /**
     * Snapshot of currentMatrix at gesture start; each move resets currentMatrix to it and applies
     * the whole offset since then, so small errors do not build up across events.
     */
    public Matrix startMatrix;
    /**
     * Time of the last ACTION_DOWN, used to tell a quick tap (under 300 ms) from a gesture and to
     * hold off MODE_ADJUST for its first 200 ms.
     */
    private long lastTouchTime;
    /**
     * Reused for placing the edge handle bitmaps, so drawing does not allocate a new matrix each
     * frame.
     */
    private Matrix tempMatrix = new Matrix();
    private PointF touchDownPoint = new PointF();
    /**
     * Pivot for scaling and rotation; set to the padded box center for handle gestures and to the
     * two-finger midpoint for pinch zoom.
     */
    private PointF rotateCenter = new PointF();
    /**
     * Reference length that scale factors divide by; starting at 1 keeps the first division finite
     * if a move arrives before a gesture sets it.
     */
    private float baseDistance = 1.0f;
    /**
     * Angle in degrees at gesture start; rotation applies the change from this angle.
     */
    private float baseAngle = 0;
    /**
     * Current gesture state, reset to MODE_NONE at the end of each ACTION_UP unless the layer is
     * locked.
     */
    private int editState = MODE_NONE;

    /**
     * Handle and status icons are decoded once per instance at construction; the offsets in
     * onTouchEvent and dispatchDraw use the adjust and delete icon widths to center handles on
     * corners.
     */
    private Bitmap lockedIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.images_edit_locked);
    private Bitmap adjustIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.images_edit_adjust);
    private Bitmap deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.images_edit_delete);
    private Bitmap editIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.images_edit);
    private Bitmap collectIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.images_edit_collect);
    private Bitmap collectedIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.images_edit_collected);
    private Bitmap scalingIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.images_edit_scaling);
    /**
     * Guide lines shown while dragging; rescaleGuides replaces these with copies stretched to the
     * view's width or height.
     */
    private Bitmap crosswiseGuide2 = BitmapFactory.decodeResource(getResources(), R.mipmap.guides_crosswise2);
    private Bitmap crosswiseGuide1 = BitmapFactory.decodeResource(getResources(), R.mipmap.guides_crosswise1);
    private Bitmap lengthwaysGuide1 = BitmapFactory.decodeResource(getResources(), R.mipmap.guides_lengthways1);
    private Bitmap lengthwaysGuide2 = BitmapFactory.decodeResource(getResources(), R.mipmap.guides_lengthways2);
    /**
     * Edge handle bitmaps drawn by drawSelectionFrame for shape layers at the bottom-edge and
     * right-edge midpoints.
     */
    private Bitmap customFrame1 = BitmapFactory.decodeResource(getResources(), R.mipmap.shape_edit_custom_frame1);
    private Bitmap customFrame2 = BitmapFactory.decodeResource(getResources(), R.mipmap.shape_edit_custom_frame2);

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Every constructor stores the context before initView, because initView builds the children
     * from it and later code casts it to ThumbnailMakerActivity.
     */
    public ImageText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ImageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Maps the active child's layout rectangle through currentMatrix into pointA to pointD, then
     * stores the padded bounding box of those points in the four Corner fields. Every hit test and
     * handle drawing reads these values, so it runs at the start and end of each touch and before
     * drawing icons.
     */
    private void updateCorners() {
        float[] matrixValues = new float[9];

        // With no matrix the points keep their previous values, which setSelect seeds from the
        // untransformed child bounds.
        if (currentMatrix == null) {
            return;
        }
        currentMatrix.getValues(matrixValues);

        float minX, maxX, minY, maxY;

        // Applies the affine part of the matrix by hand (x' = scaleX*x + skewX*y + transX, y' =
        // skewY*x + scaleY*y + transY); with a pure translate of (10, 0) and child bounds 100,50
        // to 300,150, pointA becomes (110, 50).
        if (isText) {
            float topLeftX = matrixValues[Matrix.MSCALE_X] * imageView.getLeft() + matrixValues[Matrix.MSKEW_X] * imageView.getTop() + matrixValues[Matrix.MTRANS_X];
            float topLeftY = matrixValues[Matrix.MSKEW_Y] * imageView.getLeft() + matrixValues[Matrix.MSCALE_Y] * imageView.getTop() + matrixValues[Matrix.MTRANS_Y];
            pointA.set(topLeftX, topLeftY);

            float topRightX = matrixValues[Matrix.MSCALE_X] * imageView.getRight() + matrixValues[Matrix.MSKEW_X] * imageView.getTop() + matrixValues[Matrix.MTRANS_X];
            float topRightY = matrixValues[Matrix.MSKEW_Y] * imageView.getRight() + matrixValues[Matrix.MSCALE_Y] * imageView.getTop() + matrixValues[Matrix.MTRANS_Y];
            pointB.set(topRightX, topRightY);

            float bottomLeftX = matrixValues[Matrix.MSCALE_X] * imageView.getLeft() + matrixValues[Matrix.MSKEW_X] * imageView.getBottom() + matrixValues[Matrix.MTRANS_X];
            float bottomLeftY = matrixValues[Matrix.MSKEW_Y] * imageView.getLeft() + matrixValues[Matrix.MSCALE_Y] * imageView.getBottom() + matrixValues[Matrix.MTRANS_Y];
            pointC.set(bottomLeftX, bottomLeftY);

            float bottomRightX = matrixValues[Matrix.MSCALE_X] * imageView.getRight() + matrixValues[Matrix.MSKEW_X] * imageView.getBottom() + matrixValues[Matrix.MTRANS_X];
            float bottomRightY = matrixValues[Matrix.MSKEW_Y] * imageView.getRight() + matrixValues[Matrix.MSCALE_Y] * imageView.getBottom() + matrixValues[Matrix.MTRANS_Y];
            pointD.set(bottomRightX, bottomRightY);

            // The 24 px pad matches the one setSelect uses for an untransformed child; in the
            // example above minX is 110 - 24 = 86.
            minX = Math.min(bottomRightX, Math.min(bottomLeftX, Math.min(topLeftX, topRightX))) - 24;
            maxX = Math.max(bottomRightX, Math.max(bottomLeftX, Math.max(topLeftX, topRightX))) + 24;
            minY = Math.min(bottomRightY, Math.min(bottomLeftY, Math.min(topLeftY, topRightY))) - 24;
            maxY = Math.max(bottomRightY, Math.max(bottomLeftY, Math.max(topLeftY, topRightY))) + 24;

        } else {
            float topLeftX = matrixValues[Matrix.MSCALE_X] * strokeText.getLeft() + matrixValues[Matrix.MSKEW_X] * strokeText.getTop() + matrixValues[Matrix.MTRANS_X];
            float topLeftY = matrixValues[Matrix.MSKEW_Y] * strokeText.getLeft() + matrixValues[Matrix.MSCALE_Y] * strokeText.getTop() + matrixValues[Matrix.MTRANS_Y];
            pointA.set(topLeftX, topLeftY);

            float topRightX = matrixValues[Matrix.MSCALE_X] * strokeText.getRight() + matrixValues[Matrix.MSKEW_X] * strokeText.getTop() + matrixValues[Matrix.MTRANS_X];
            float topRightY = matrixValues[Matrix.MSKEW_Y] * strokeText.getRight() + matrixValues[Matrix.MSCALE_Y] * strokeText.getTop() + matrixValues[Matrix.MTRANS_Y];
            pointB.set(topRightX, topRightY);

            float bottomLeftX = matrixValues[Matrix.MSCALE_X] * strokeText.getLeft() + matrixValues[Matrix.MSKEW_X] * strokeText.getBottom() + matrixValues[Matrix.MTRANS_X];
            float bottomLeftY = matrixValues[Matrix.MSKEW_Y] * strokeText.getLeft() + matrixValues[Matrix.MSCALE_Y] * strokeText.getBottom() + matrixValues[Matrix.MTRANS_Y];
            pointC.set(bottomLeftX, bottomLeftY);

            float bottomRightX = matrixValues[Matrix.MSCALE_X] * strokeText.getRight() + matrixValues[Matrix.MSKEW_X] * strokeText.getBottom() + matrixValues[Matrix.MTRANS_X];
            float bottomRightY = matrixValues[Matrix.MSKEW_Y] * strokeText.getRight() + matrixValues[Matrix.MSCALE_Y] * strokeText.getBottom() + matrixValues[Matrix.MTRANS_Y];
            pointD.set(bottomRightX, bottomRightY);

            minX = Math.min(bottomRightX, Math.min(bottomLeftX, Math.min(topLeftX, topRightX))) - 24;
            maxX = Math.max(bottomRightX, Math.max(bottomLeftX, Math.max(topLeftX, topRightX))) + 24;
            minY = Math.min(bottomRightY, Math.min(bottomLeftY, Math.min(topLeftY, topRightY))) - 24;
            maxY = Math.max(bottomRightY, Math.max(bottomLeftY, Math.max(topLeftY, topRightY))) + 24;
        }

        // Builds the padded box from the extremes, so under rotation it encloses the tilted quad
        // rather than following it.
        topLeftCorner.set(minX, minY);
        topRightCorner.set(maxX, minY);
        bottomLeftCorner.set(minX, maxY);
        bottomRightCorner.set(maxX, maxY);
    }

    /**
     * Returns the touchable area: the transformed quad pushed 20 percent outward from its center,
     * clipped to this view's bounds.
     */
    private Region getRegion() {
        Path path = new Path();
        // The midpoint of the diagonal A to D is the quad's center for any parallelogram the
        // matrix produces.
        float centerX = (pointA.x + pointD.x) / 2;
        float centerY = (pointA.y + pointD.y) / 2;
        Point extendedA = extendPoint(pointA.x, pointA.y, centerX, centerY);
        // The path goes A, B, D, C so its edges follow the outline; going A, B, C, D would cross
        // into a bow-tie shape.
        path.moveTo((float) extendedA.x, (float) extendedA.y);
        Point extendedB = extendPoint(pointB.x, pointB.y, centerX, centerY);
        path.lineTo((float) extendedB.x, (float) extendedB.y);
        Point extendedD = extendPoint(pointD.x, pointD.y, centerX, centerY);
        path.lineTo((float) extendedD.x, (float) extendedD.y);
        Point extendedC = extendPoint(pointC.x, pointC.y, centerX, centerY);
        path.lineTo((float) extendedC.x, (float) extendedC.y);
        path.close();
        Region region = new Region();
        // Region.setPath needs a clip region; parts of the quad outside this view's width and
        // height are left out, so touches there miss.
        region.setPath(path, new Region(0, 0, getWidth(), getHeight()));
        return region;
    }

    /**
     * Returns the direction in degrees of the vector from pointF2 to pointF1; for an unrotated
     * layer angleBetween(pointC, pointD) is atan2(0, -width) = 180.
     */
    private float angleBetween(PointF pointF1, PointF pointF2) {
        double angle = Math.atan2(pointF1.y - pointF2.y, pointF1.x - pointF2.x);
        return ((float) Math.toDegrees(angle));
    }

    /**
     * Rebuilds currentMatrix from startMatrix and scales it by x and y along the layer's own axes
     * rather than the screen's: it rotates the layer upright around rotateCenter, scales, then
     * rotates it back.
     */
    private void scaleAroundCenter(float x, float y) {
        currentMatrix.set(startMatrix);
        float[] matrixValues = new float[9];
        currentMatrix.getValues(matrixValues);
        float skewX = matrixValues[Matrix.MSKEW_Y];
        float scaleX = matrixValues[Matrix.MSCALE_X];
        // For a rotate-and-uniform-scale matrix, skewY / scaleX is tan of the rotation, so atan
        // recovers the angle within -90 to 90 degrees; a layer turned 180 degrees yields 0, which
        // still lines the scale up with its axes, and a zero scaleX gives an infinite ratio and 90
        // degrees.
        float skewAngle = (float)(Math.atan(skewX / scaleX) * 180 / Math.PI);
        currentMatrix.postRotate(-skewAngle, rotateCenter.x, rotateCenter.y);
        currentMatrix.postScale(x, y, rotateCenter.x, rotateCenter.y);
        currentMatrix.postRotate(skewAngle, rotateCenter.x, rotateCenter.y);
    }

    /**
     * Distance from the top edge's midpoint to the first pointer; divided by baseDistance from
     * updateRotateCenterAC (top-mid to bottom-mid), a finger 250 px from the top edge of a 200 px
     * tall layer gives a factor of 1.25.
     */
    private float pointerDistanceAB(MotionEvent event) {
        float midX = (pointA.x + pointB.x) / 2;
        float midY = (pointA.y + pointB.y) / 2;
        return distanceBetween(midX, midY, event.getX(valueZero), event.getY(valueZero));
    }

    /**
     * Distance from the left edge's midpoint to the first pointer, paired with the left-to-right
     * baseDistance from updateRotateCenterBD.
     */
    private float pointerDistanceAC(MotionEvent event) {
        float midX = (pointA.x + pointC.x) / 2;
        float midY = (pointA.y + pointC.y) / 2;
        return distanceBetween(midX, midY, event.getX(valueZero), event.getY(valueZero));
    }

    /**
     * Sizes the text child to its content and centers it in this layout.
     */
    private void setTextLayoutParams() {
        DebugUtil.logDebug("ImageText", "setTextLayoutParams");

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is passed as the rule's anchor, the value RelativeLayout treats as true for verb-only
        // rules like CENTER_IN_PARENT.
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        strokeText.setLayoutParams(layoutParams);
    }

    /**
     * Fits the image into a square box whose side is two thirds of initialHeight rescaled by
     * screenWidth / initialWidth; with 1280 x 720 and a 1080 px screen the side is 720 * 1080 /
     * 1280 * 2 / 3 = 405 px.
     */
    private void setBitmapSized(Bitmap bitmap, int initialWidth, int initialHeight) {
        // Width and height use the same formula, so the layout box is square and CENTER_INSIDE
        // letterboxes the scaled bitmap inside it.
        int BITMAP_MAX_WIDTH = (int) ((float) initialHeight / ((float) initialWidth / ScreenUtil.getScreenWidth(getContext())) * 2.0f / 3.0f);
        int BITMAP_MAX_HEIGHT = (int) ((float) initialHeight / ((float) initialWidth / ScreenUtil.getScreenWidth(getContext())) * 2.0f / 3.0f);

        // Scales along the longer side so that side matches the box; a square bitmap takes the
        // height branch.
        Bitmap scaledBitmap = bitmap.getHeight() >= bitmap.getWidth() ?
                BitmapUtil.scaleBitmapToHeight(bitmap, BITMAP_MAX_HEIGHT) : BitmapUtil.scaleBitmapToWidth(bitmap, BITMAP_MAX_WIDTH);

        // Shape layers keep their own drawing, so only non-shape layers receive the scaled bitmap,
        // though every layer gets the new layout size.
        if (!isShape) {
            imageView.setImageBitmap(scaledBitmap);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        LayoutParams layoutParams = new LayoutParams(BITMAP_MAX_WIDTH, BITMAP_MAX_HEIGHT);
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Stores the bitmap, switches the layer to the image child and sizes it from a reference
     * canvas size via setBitmapSized.
     */
    public void setBitmapWithSize(Bitmap image, int width, int height) {
        bitmap = image;
        isText = true;
        setBitmapSized(bitmap, width, height);
    }

    /**
     * Sizes the image child to DEFAULT_IMAGE_WIDTH with the bitmap's aspect ratio: a 200 x 100
     * bitmap on a 230 px default gives 230 x 115, and a shape gets 1.5 times that, 345 x 172.
     */
    private void setImageBitmapAndLayoutParams(Bitmap bitmap) {
        if (!isShape) {
            imageView.setImageBitmap(this.bitmap);
        }

        // The name holds the default layer width, not the screen width.
        int screenWidth = DEFAULT_IMAGE_WIDTH;
        double aspectRatio = (double) bitmap.getHeight() * 1.0 / (double) bitmap.getWidth();
        int scaledHeight = (int)((double) screenWidth * aspectRatio);

        // Shapes are enlarged by half and stretched with FIT_XY so the shape fills its box with no
        // margin.
        if (isShape) {
            screenWidth = (int) (screenWidth * 1.5f);
            scaledHeight = (int) (scaledHeight * 1.5f);
        }

        LayoutParams layoutParams = new LayoutParams(screenWidth, scaledHeight);
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        imageView.setLayoutParams(layoutParams);

        if (isShape) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

    }

    /**
     * Switches the layer to the text child; updateCorners, setSelect and the hit tests use
     * strokeText while isText is false.
     */
    public void resetToText() {
        isText = false;
        setTextLayoutParams();
    }

    /**
     * Stores the bitmap both here and as the ShapeView's source, marks the layer as an image layer
     * and lays the child out at its default size.
     */
    public void setBitmap(Bitmap image) {
        bitmap = image;
        imageView.sourceBitmap = image;
        isText = true;
        setImageBitmapAndLayoutParams(bitmap);
    }

    /**
     * Replaces the picture without changing layout params or isText, so the layer keeps its size
     * and position.
     */
    public void setImage(Bitmap newImage) {
        bitmap = newImage;
        imageView.sourceBitmap = bitmap;
        if (!isShape){
            imageView.setImageBitmap(bitmap);
        }
        imageView.invalidate();
    }

    /**
     * Keeps the given object rather than a copy, so later gestures write into the caller's matrix
     * through currentMatrix.set and postScale.
     */
    public void setCurrentMatrix(Matrix matrix) {
        this.currentMatrix = matrix;
        invalidate();
    }

    /**
     * Returns the live matrix; changes made to it show on the next redraw.
     */
    public Matrix getCurrentMatrix() {
        return this.currentMatrix;
    }

    public void setForEdit(boolean forEdit) {
        this.forEdit = forEdit;
    }

    /**
     * Euclidean distance; the pointer helpers below reuse it by passing a difference vector and
     * the origin.
     */
    private float distanceBetween(float x1, float y1, float x2, float y2) {
        float deltaX = x2 - x1;
        float deltaY = y2 - y1;
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Distance between the first two pointers; it needs at least two pointers, which is why it is
     * called only from two-finger states.
     */
    private float pointerDistance(MotionEvent event) {
        return distanceBetween(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1), 0.0f, 0.0f);
    }

    /**
     * Angle in degrees of the vector from the second pointer to the first.
     */
    private float pointerAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2((double) (event.getY(0) - event.getY(1)), (double) (event.getX(0) - event.getX(1))));
    }

    /**
     * Distance from pointA to the first pointer, used by MODE_ADJUST; the finger starts on pointD,
     * so the first ratio is about 1.
     */
    private float pointerDistanceA(MotionEvent event) {
        return distanceBetween(event.getX(0) - pointA.x, event.getY(0) - pointA.y, 0.0f, 0.0f);
    }

    /**
     * Angle from pointA to the first pointer; compared with the A-to-D angle stored on
     * ACTION_DOWN, its change is the rotation.
     */
    private float pointerAngleA(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2((double) (event.getY(0) - pointA.y), (double) (event.getX(0) - pointA.x)));
    }

    /**
     * True when the touch lies within 50 px of the bottom edge's midpoint, where
     * drawSelectionFrame puts customFrame1.
     */
    private boolean isNearRotateHandle(MotionEvent event) {
        float handleX = (pointC.x + pointD.x) / 2;
        float handleY = (pointC.y + pointD.y) / 2;
        return isWithinTouchRadius(event.getX(), event.getY(), handleX, handleY);
    }

    /**
     * True when the touch lies within 50 px of the right edge's midpoint, where drawSelectionFrame
     * puts customFrame2.
     */
    private boolean isNearScaleHandle(MotionEvent event) {
        float handleX = (pointB.x + pointD.x) / 2;
        float handleY = (pointB.y + pointD.y) / 2;
        return isWithinTouchRadius(event.getX(), event.getY(), handleX, handleY);
    }

    /**
     * Strict test: a touch exactly 50 px away, such as a 30, 40 offset, does not count.
     */
    public boolean isWithinTouchRadius(float touchX, float touchY, float handleX, float handleY) {
        float deltaX = handleX - touchX;
        float deltaY = handleY - touchY;
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY) < 50;
    }

    /**
     * Syncs the activity's tab fragments with this layer's selection: MODE_IMAGE_DESELECT clears
     * the board's selection and hides text editors, while MODE_NONE (called with 0) shows the text
     * editor for text layers; both refresh ShapeFragment. Any exception, such as a context that is
     * not ThumbnailMakerActivity, ends the method with no effect.
     */
    void updateFragments(PaintBoardFrameLayout parent, int action) {
        try {
            // The board's selection is cleared before the fragment loop, so
            // ShapeFragment.updateState sees nothing selected.
            if (action == MODE_IMAGE_DESELECT) {// DeSelect imagetext
                parent.selectedItem = null;
                ViewUtil.refresh(this);
            }

            // Fragments whose view is not created yet are skipped by the null checks below.
            for (int i = 0; i < ((ThumbnailMakerActivity)context).getTabManager().getFragments().size(); i++) {
                Fragment fragment = ((ThumbnailMakerActivity)context).getTabManager().getFragment(i);
                View fragmentView = fragment.getView();

                if (action == MODE_IMAGE_DESELECT && fragmentView != null) {
                    if (fragment instanceof TextEditorFragment) {
                        fragmentView.setVisibility(View.GONE);
                    }
                    if (fragment instanceof ShapeFragment && isShape) {
                        ((ShapeFragment)fragment).updateState();
                    }
                }

                // Text editor panels only appear for text layers; image layers leave them as they
                // are.
                if (action == MODE_NONE && fragmentView != null) {
                    if(fragment instanceof TextEditorFragment &&!isText) {
                        fragmentView.setVisibility(View.VISIBLE);
                        ViewUtil.refresh(parent);
                    }
                    if(fragment instanceof ShapeFragment) {
                        ((ShapeFragment)fragment).updateState();
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Selects this layer and opens its editing UI; it does nothing when frameLayout is null, when
     * ClickThrottle reports a rapid click, or when the layer panel is open and mode is not
     * MODE_DRAG.
     */
    void setSelected(PaintBoardFrameLayout frameLayout, int mode) {
        if (frameLayout != null && !ClickThrottle.isRapidClick()
                && (((ThumbnailMakerActivity)context).mRlLayer.getVisibility() != View.VISIBLE || mode == MODE_DRAG)) {

            frameLayout.selectedItem = this;
            // MODE_DRAG (used for text layers) selects tab 1 before the panel is shown.
            if (mode == MODE_DRAG) {
                ((ThumbnailMakerActivity)context).getTabManager().selectTab(1);
            }
            ((ThumbnailMakerActivity)context).getTabManager().setPanelVisible(true);

            for (int i = 0; i < ((ThumbnailMakerActivity)context).getTabManager().getFragments().size(); i++) {
                Fragment fragment = ((ThumbnailMakerActivity)context).getTabManager().getFragment(i);

                // MODE_DRAG walks the fragments until it finds a TextEditorFragment and opens its
                // text input; with mode 6 the first fragment already takes the else branch and tab
                // 6 is selected.
                if (fragment instanceof TextEditorFragment && mode == MODE_DRAG) {
                    ((TextEditorFragment)fragment).showTextInput();
                    break;
                } else {
                    // valueSix equals TAP_EDIT_BUTTON, the value onTouchEvent passes for shape
                    // layers.
                    if (mode == valueSix) {
                        ((ThumbnailMakerActivity)context).getTabManager().selectTab(6);
                        break;
                    }
                }
            }

            setSelect(true);
        }
    }

    /**
     * Marks the layer selected or not and resets its corner points; selecting first deselects
     * every layer on the board so only one stays selected.
     */
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            // Runs before isSelected is set, because selectExclusive calls setSelect(false) on
            // every child, this one included.
            selectExclusive();
        }

        isSelected = isSelect;
        if (isSelect) {
            // Seeds the points from the untransformed child bounds, with the same 24 px pad as
            // updateCorners; updateCorners below replaces them whenever currentMatrix is set.
            if (isText) {
                topLeftCorner.set(imageView.getLeft() - 24, imageView.getTop() - 24);
                topRightCorner.set(imageView.getRight() + 24, imageView.getTop() - 24);
                bottomLeftCorner.set(imageView.getLeft() - 24, imageView.getBottom() + 24);
                bottomRightCorner.set(imageView.getRight() + 24, imageView.getBottom() + 24);

                pointA.set(imageView.getLeft(), imageView.getTop());
                pointB.set(imageView.getRight(), imageView.getTop());
                pointC.set(imageView.getLeft(), imageView.getBottom());
                pointD.set(imageView.getRight(), imageView.getBottom());
            } else {
                // On the first selection the text child is widened by 80 px and heightened by 40
                // px and centered, giving the text room inside its frame; a size of 0, meaning not
                // laid out, is left alone.
                if (firstSelect) {
                    firstSelect = false;

                    // This early return skips the refresh below, with firstSelect already cleared.
                    if (strokeText == null) {
                        return;
                    }

                    if (strokeText.getWidth() > 0) {
                        strokeText.setWidth(strokeText.getWidth() + 80);
                    }
                    if (strokeText.getHeight() > 0) {
                        strokeText.setHeight(strokeText.getHeight() + 40);
                    }
                    strokeText.setGravity(Gravity.CENTER);
                }

                topLeftCorner.set(strokeText.getLeft() - 24, strokeText.getTop() - 24);
                topRightCorner.set(strokeText.getRight() + 24, strokeText.getTop() - 24);
                bottomLeftCorner.set(strokeText.getLeft() - 24, strokeText.getBottom() + 24);
                bottomRightCorner.set(strokeText.getRight() + 24, strokeText.getBottom() + 24);

                pointA.set(strokeText.getLeft(), strokeText.getTop());
                pointB.set(strokeText.getRight(), strokeText.getTop());
                pointC.set(strokeText.getLeft(), strokeText.getBottom());
                pointD.set(strokeText.getRight(), strokeText.getBottom());
            }
        }

        // Selection is also written to the activity's board, which may be a different object from
        // the parent used in onTouchEvent.
        if (getContext() instanceof ThumbnailMakerActivity && isSelect) {
            ((ThumbnailMakerActivity) getContext()).getPaintBoard().selectedItem = this;
        }
        // Maps the seeded points through the current transform and redraws, so handles show at
        // once.
        updateCorners();
        invalidate();
    }

    public void setImageAlpha(float alpha) {
        imageView.setAlpha(alpha);
    }

    /**
     * Sets up a bottom-edge drag: baseDistance becomes the layer's height in transformed space
     * (top-mid to bottom-mid) and the pivot the padded box center.
     */
    private void updateRotateCenterAC() {
        float centerX = (pointA.x + pointB.x) / 2;
        float centerY = (pointA.y + pointB.y) / 2;
        setBaseScaleAndRotationWithCorners(centerX, centerY, (pointC.x + pointD.x) / 2, (pointC.y + pointD.y) / 2);
    }

    /**
     * Sets up a right-edge drag: baseDistance becomes the layer's width (left-mid to right-mid).
     */
    private void updateRotateCenterBD() {
        float centerX = (pointA.x + pointC.x) / 2;
        float centerY = (pointA.y + pointC.y) / 2;
        setBaseScaleAndRotationWithCorners(centerX, centerY, (pointB.x + pointD.x) / 2, (pointB.y + pointD.y) / 2);
    }

    /**
     * Despite the name only the distance and pivot are set; baseAngle is left unchanged.
     */
    private void setBaseScaleAndRotationWithCorners(float x, float y, float oppositeX, float oppositeY) {
        baseDistance = distanceBetween(x, y, oppositeX, oppositeY);
        rotateCenter.set((bottomLeftCorner.x + topRightCorner.x) / 2, (bottomLeftCorner.y + topRightCorner.y) / 2);
    }
    /**
     * Midpoint of the first two pointers, the pivot for pinch zoom.
     */
    private PointF pointerMidpoint(MotionEvent event) {
        float sumX = event.getX(0) + event.getX(1);
        float sumY = event.getY(0) + event.getY(1);
        return new PointF(sumX / 2.0f, sumY / 2.0f);
    }

    /**
     * When true the delete and edit handles are hidden and ignored and onTouchEvent consumes every
     * event it reaches the end with, instead of passing it to the board.
     */
    public boolean forEdit;

    /**
     * Set on ACTION_DOWN when the layer was already selected and cleared once a drag moves more
     * than 10 px, so ACTION_UP can treat a short still touch as a second tap.
     */
    private boolean tapPending2;

    /**
     * Does all gesture handling by hand, since the children stay put and only currentMatrix moves.
     * ACTION_DOWN picks an editState from where the touch lands, ACTION_MOVE rebuilds the matrix
     * from startMatrix for that state, pointer events switch between drag and pinch, and ACTION_UP
     * runs taps on handles. The corner points are refreshed before and after, and a refresh is
     * posted at the end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A layer that was never selected has its corners only from here once it is laid out.
        updateCorners();
        Rect boundsRect = new Rect((int) this.topLeftCorner.x - adjustIcon.getWidth() / 2, (int) this.topLeftCorner.y - adjustIcon.getWidth() / 2, (int) this.bottomRightCorner.x + adjustIcon.getWidth() / 2, (int) this.bottomRightCorner.y + adjustIcon.getWidth() / 2);
        // The hit rects are squares one adjust icon wide centered on the corners: A delete, B
        // edit, C collect, D scale and rotate.
        this.hitRegion = getRegion();
        this.removeHitRect = new Rect((int) this.pointA.x - adjustIcon.getWidth() / 2, (int) this.pointA.y - adjustIcon.getWidth() / 2, (int) this.pointA.x + adjustIcon.getWidth() / 2, (int) this.pointA.y + adjustIcon.getWidth() / 2);
        this.rotateHitRect = new Rect((int) this.pointC.x - adjustIcon.getWidth() / 2, (int) this.pointC.y - adjustIcon.getWidth() / 2, (int) this.pointC.x + adjustIcon.getWidth() / 2, (int) this.pointC.y + adjustIcon.getWidth() / 2);
        this.editHitRect = new Rect((int) this.pointB.x - adjustIcon.getWidth() / 2, (int) this.pointB.y - adjustIcon.getWidth() / 2, (int) this.pointB.x + adjustIcon.getWidth() / 2, (int) this.pointB.y + adjustIcon.getWidth() / 2);
        this.scaleHitRect = new Rect((int) this.pointD.x - adjustIcon.getWidth() / 2, (int) this.pointD.y - adjustIcon.getWidth() / 2, (int) this.pointD.x + adjustIcon.getWidth() / 2, (int) this.pointD.y + adjustIcon.getWidth() / 2);
        // The board sits three parents up; if it is not a PaintBoardFrameLayout, parent stays
        // null.
        PaintBoardFrameLayout parent = null;
        if (getParent().getParent().getParent() instanceof PaintBoardFrameLayout) {
            parent = (PaintBoardFrameLayout) getParent().getParent().getParent();
        }

        // While the layer panel is open only the selected layer reacts; with nothing selected the
        // first touch closes the panel and goes to the default handling.
        if (getContext() instanceof ThumbnailMakerActivity && ((ThumbnailMakerActivity)getContext()).mRlLayer.getVisibility() == View.VISIBLE) {
            if (parent.selectedItem != null) {
                ImageText imageText = parent.selectedItem;
                if (imageText != this) {
                    return super.onTouchEvent(event);
                }
            } else {
                ((ThumbnailMakerActivity)getContext()).hideLayerPanel();
                return super.onTouchEvent(event);
            }
        }

        // ACTION_MASK removes the pointer index bits, so second-finger events match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch(event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every branch of ACTION_DOWN returns, so it never runs into the ACTION_UP case
                // below.
                this.lastTouchTime = System.currentTimeMillis();
                if (parent != null) {
                    parent.onChildTouch();
                }

                // Only a touch on an already selected layer can turn into a second-tap action on
                // release.
                if (this.isSelected) {
                    this.tapPending2 = true;
                }

                // Remember the current matrix and touch point
                this.startMatrix.set(this.currentMatrix);
                // The down point is kept so drags apply the total offset since touch down to
                // startMatrix.
                this.touchDownPoint.set(event.getX(), event.getY());

                // A touch outside the enlarged quad either closes the layer panel, deselects this
                // layer, or passes the event on.
                if (!this.hitRegion.contains((int)event.getX(), (int)event.getY())) {
                    if (getContext() instanceof ThumbnailMakerActivity
                            && ((ThumbnailMakerActivity)getContext()).mRlLayer.getVisibility() == View.VISIBLE) {
                        ((ThumbnailMakerActivity) getContext()).hideLayerPanel();
                        return super.onTouchEvent(event);
                    }
                    if (this.isSelected) {
                        // A text layer still holding a pro-only choice opens the pro page instead
                        // of deselecting, and returns false so the selection stays.
                        if (!this.isText && ((ThumbnailMakerActivity)getContext()).getTabManager().hasProItem()) {
                            ProActivity.isOpening = true;
                            ((ThumbnailMakerActivity)getContext()).showProPage();
                            return false;
                        }
                        // Deselects now; ACTION_UP then sees MODE_IMAGE_DESELECT and updates the
                        // fragments if the finger is still outside.
                        this.editState = MODE_IMAGE_DESELECT;
                        setSelect(false);
                        return true;
                    }
                    // The bottom-most layer hands missed touches to the board in template, text
                    // and image modes; other layers return false so the touch can reach layers
                    // below.
                    if (parent != null && this == parent.itemContainer.getChildAt(0) && ((parent.editMode == PaintBoardFrameLayout.EditMode.TEMPLATE) || parent.editMode == PaintBoardFrameLayout.EditMode.TEXT || parent.editMode == PaintBoardFrameLayout.EditMode.IMAGE)) {
                        return parent.handleTouch(event);

                    } else {
                        return false;
                    }

                } else {
                    // A first touch on an unselected layer selects it and starts a drag in the
                    // same gesture.
                    if (!this.isSelected) {
                        // While the pro page is opening, new selections are refused.
                        if (ProActivity.isOpening) {
                            return false;
                        }
                        setSelect(true);
                        // In forEdit mode selecting is all a touch does; editState stays
                        // MODE_NONE, so moves do nothing.
                        if (this.forEdit) {
                            return true;
                        }

                        this.editState = MODE_DRAG;
                        if (!this.isText) {
                            // Text layers point the font picker at their font when FontManager
                            // knows its name.
                            if (FontManager.getInstance().getFontIndexByName().containsKey(this.strokeText.getTextBean().getFontName())) {
                                FontFragment.selectFont(((Integer) FontManager.getInstance().getFontIndexByName().get(this.strokeText.getTextBean().getFontName())).intValue());
                            }
                        }
                        // 0 is MODE_NONE, which shows the text editor and refreshes the shape
                        // panel.
                        updateFragments(parent, 0);
                        return true;

                    } else {
                        // Handle checks run in a fixed order: delete (a 50 px radius round
                        // pointA), edit, collect, the two shape edge handles, the scale corner,
                        // then drag; the first match wins.
                        if (isWithinTouchRadius(event.getX(), event.getY(), this.pointA.x, this.pointA.y) && !this.forEdit) {
                            this.editState = TAP_DELETE_BUTTON;
                            return true;
                        } else if (this.editHitRect.contains((int) event.getX(), (int) event.getY()) && !this.forEdit) {
                            this.editState = TAP_EDIT_BUTTON;
                            return true;
                        } else if (this.isText && this.rotateHitRect.contains((int) event.getX(), (int) event.getY()) && !StickerManager.getInstance().getItemsByName().containsKey(this.stickerName)) {
                            this.editState = MODE_COLLECT;
                            return true;
                        } else if (isShape && isNearRotateHandle(event)) {
                            updateRotateCenterAC();
                            this.editState = MODE_IMAGE_SCALE_X;
                            return true;
                        } else if (isShape && isNearScaleHandle(event)) {
                            updateRotateCenterBD();
                            this.editState = MODE_IMAGE_SCALE_Y;
                            return true;
                        } else {
                            // A touch on the D corner starts MODE_ADJUST, a one-finger scale plus
                            // rotate around the box center.
                            if (this.scaleHitRect.contains((int) event.getX(), (int) event.getY())) {
                                PointF cornerC = this.pointC;
                                float pointC_x = cornerC.x;
                                PointF cornerB = this.pointB;
                                // The C-to-B diagonal has the same length as the A-to-D one in an
                                // unskewed quad, so a finger kept on D gives a scale near 1; a 300
                                // x 400 layer has a 500 px diagonal.
                                this.baseDistance = (float) Math.sqrt((double) (((pointC_x - cornerB.x) * (pointC_x - cornerB.x)) + ((cornerC.y - cornerB.y) * (cornerC.y - cornerB.y))));
                                Log.d("mode/action", "scale");
                                PointF cornerD = this.pointD;
                                float pointD_x = cornerD.x;
                                PointF cornerA = this.pointA;
                                // Angle of the A-to-D diagonal; moving the finger around A changes
                                // it by the amount of rotation.
                                this.baseAngle = (float) Math.toDegrees(Math.atan2((double) (cornerD.y - cornerA.y), (double) (pointD_x - cornerA.x)));
                                PointF outerBottomLeft = this.bottomLeftCorner;
                                float bottomLeftX = outerBottomLeft.x;
                                PointF outerTopRight = this.topRightCorner;
                                this.rotateCenter.set((bottomLeftX + outerTopRight.x) / 2.0f, (outerBottomLeft.y + outerTopRight.y) / 2.0f);
                                Log.d("mode/action", "rotate");
                                this.editState = MODE_ADJUST;
                                return true;
                            }
                            // Any other touch inside a selected layer drags it.
                            Log.d("mode/action", "drag");
                            this.editState = MODE_DRAG;
                            return true;
                        }
                    }
                }
            // Handles taps that end a gesture; each check repeats the hit test on the release
            // point, so lifting off a handle cancels its action.
            case MotionEvent.ACTION_UP:
                // A locked layer returns before editState is reset, so the state chosen on
                // ACTION_DOWN remains.
                if (this.locked) {
                    return false;
                }
                if (this.editState == MODE_IMAGE_SELECTING) {
                    if (this.hitRegion.contains((int) event.getX(), (int) event.getY())) {
                        if (!this.forEdit) {
                            if (this.isText) {
                                ((ThumbnailMakerActivity)getContext()).getTabManager().selectTab(2);
                            } else {
                                ((ThumbnailMakerActivity)getContext()).getTabManager().openSubTab(1);
                            }
                        }
                        ((ThumbnailMakerActivity)this.context).getTabManager().selectTab(1);

                        setSelect(true);
                    }

                } else if (this.editState == MODE_IMAGE_DESELECT) {
                    // Deselect only finishes if the release is also outside the layer.
                    if (!this.hitRegion.contains((int) event.getX(), (int) event.getY())) {
                        updateFragments(parent, MODE_IMAGE_DESELECT);

                        setSelect(false);
                        this.tapPending2 = false;
                    }

                    // Collect Sticker Editor
                } else if (this.editState == MODE_COLLECT && this.bitmap != null && !this.isShape) {

                    // The first collect tap writes the bitmap to the collection folder; later
                    // taps, once the file exists, post a FileHolder event for the saved path.
                    if (!TextUtils.isEmpty(savedPath) && FileUtil.exists(savedPath)) {
                        postEditEvent();
                        // First time click到Collect Icon才做Save
                    } else {
                        saveImage();
                    }
                    // 點刪除按鈕
                } else if (this.editState == TAP_DELETE_BUTTON) {
                    // Removing the layer also clears the board's selection and refreshes the layer
                    // panel from the remaining items.
                    if (this.removeHitRect.contains((int) event.getX(), (int) event.getY()) && !this.forEdit) {
                        parent.removeItem(this);
                        updateFragments(parent, MODE_IMAGE_DESELECT);
                        ((ThumbnailMakerActivity)this.context).layerPanel.refresh(parent.itemContainer);
                    }
                } else {
                    if (this.editState == TAP_EDIT_BUTTON) {
                        // Image layers open the edit dialog at once; text layers need tapPending2,
                        // meaning they were selected before this touch began.
                        if (this.editHitRect.contains((int) event.getX(), (int) event.getY()) && !this.forEdit) {
                            if (!this.isShape) {
                                if (this.isText) {
                                    showEditDialog(parent, ((ThumbnailMakerActivity) this.context).mRlLayer.getVisibility() != View.VISIBLE);
                                } else if (this.tapPending2) {
                                    showEditDialog(parent, ((ThumbnailMakerActivity) this.context).mRlLayer.getVisibility() != View.VISIBLE);
                                }
                            }
                        }
                        // Quick tap on an item that was already selected
                    } else if (!this.isText && this.tapPending2 && System.currentTimeMillis() - this.lastTouchTime < 300 && this.editState != MODE_ADJUST && !this.forEdit) {
                        // A quick second tap on a text layer opens its text input through
                        // setSelected with MODE_DRAG.
                        this.tapPending2 = false;
                        setSelected(parent, MODE_DRAG);

                    } else if (this.isText && this.tapPending2 && System.currentTimeMillis() - this.lastTouchTime < 300 && this.editState != MODE_ADJUST && !this.forEdit) {
                        // A quick second tap on an image layer opens the edit dialog; editing is
                        // allowed only while the layer panel is hidden.
                        this.tapPending2 = false;
                        showEditDialog(parent, ((ThumbnailMakerActivity) this.context).mRlLayer.getVisibility() != View.VISIBLE);

                    } else if (this.isShape && this.tapPending2 && System.currentTimeMillis() - this.lastTouchTime < 300 && this.editState != MODE_ADJUST && !this.forEdit) {
                        this.tapPending2 = false;
                        setSelected(parent, TAP_EDIT_BUTTON);

                    } else if (this.editState == MODE_DRAG && !this.isText && this.isSelected) {
                        // After dragging a selected text layer, reselect it and refresh the text
                        // editor's tab adapter if the board had another selection.
                        setSelect(true);
                        for (int i = 0; i < ((ThumbnailMakerActivity)this.context).getTabManager().getFragments().size(); i++) {
                            if (((ThumbnailMakerActivity)this.context).getTabManager().getFragment(i) instanceof TextEditorFragment) {
                                TextEditorFragment textEditFragment = (TextEditorFragment) ((ThumbnailMakerActivity)this.context).getTabManager().getFragment(i);
                                if (parent.selectedItem != this) {
                                    parent.selectedItem = this;
                                    textEditFragment.tabAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                // Reached by every non-locked release, so the next touch starts from MODE_NONE.
                this.editState = MODE_NONE;
                break;
            // Each move rebuilds currentMatrix from a fixed start point instead of stacking small
            // changes.
            case MotionEvent.ACTION_MOVE:
                // Moves on a locked layer only play a swing animation.
                if (this.locked) {
                    ViewAnimator.swingView(this);
                    return false;
                }
                // Edge handles scale along one axis only, by the finger's distance from the
                // opposite edge over the starting size.
                if (this.editState == MODE_IMAGE_SCALE_X) {
                    scaleAroundCenter(1.0f, pointerDistanceAB(event) / this.baseDistance);
                } else if (this.editState == MODE_IMAGE_SCALE_Y) {
                    scaleAroundCenter(pointerDistanceAC(event) / this.baseDistance, 1.0f);
                } else {
                    if (this.editState == MODE_DRAG) {
                        // The offset is measured from the touch-down point, so a move of (30, 40)
                        // from it translates the start matrix by exactly (30, 40).
                        this.currentMatrix.set(this.startMatrix);
                        float x = event.getX() - this.touchDownPoint.x;
                        float y = event.getY() - this.touchDownPoint.y;
                        this.currentMatrix.postTranslate(x, y);
                        // Beyond 10 px of travel (50 px for a 30, 40 move) the gesture is a drag,
                        // and the release is not treated as a second tap.
                        if (Math.sqrt((double) ((Math.abs(x) * Math.abs(x)) + (Math.abs(y) * Math.abs(y)))) > 10.0d) {
                            this.tapPending2 = false;
                        }
                    } else if (this.editState == MODE_ZOOM && event.getPointerCount() == 2) {
                        if (this.locked) {
                            ViewAnimator.swingView(this);
                            return false;
                        }
                        // Pinch uses the ratio of the finger spacing to the spacing at the second
                        // finger's down; 200 px growing to 300 px scales by 1.5 around the
                        // starting midpoint.
                        float pointerDistance = pointerDistance(event);
                        float pointerAngle = pointerAngle(event);
                        this.currentMatrix.set(this.startMatrix);
                        // A spacing of 10 px or less skips scaling, which also avoids a collapsed
                        // matrix when fingers meet.
                        if (pointerDistance > 10.0f) {
                            float currentScale = pointerDistance / this.baseDistance;
                            this.currentMatrix.postScale(currentScale, currentScale, this.rotateCenter.x, this.rotateCenter.y);
                            Log.d("mode/action", "scale" + currentScale);
                        }
                        // Rotation starts only once the angle has changed by more than 5 degrees;
                        // a 4 degree turn is ignored and a 6 degree turn is applied in full.
                        if (Math.abs(pointerAngle - this.baseAngle) > 5.0f) {
                            this.currentMatrix.postRotate(pointerAngle - this.baseAngle, this.rotateCenter.x, this.rotateCenter.y);
                            Log.d("mode/action", "rotate" + (pointerAngle - this.baseAngle));
                        }
                    } else if (this.editState == MODE_ADJUST && System.currentTimeMillis() - this.lastTouchTime >= 200) {
                        // Leaving the screen ends MODE_ADJUST; the layer keeps its last matrix and
                        // further moves do nothing until the next touch.
                        if (event.getX() >= TemplateShapes.getScreenWidth() || event.getY() >= TemplateShapes.getScreenHeight() || event.getX() <= 0.0f || event.getY() <= 0.0f) {
                            this.editState = MODE_NONE;
                        } else {
                            // The scale factor is the finger's distance from pointA over the
                            // diagonal: 600 px from A on a 500 px diagonal scales by 1.2.
                            float pointerDistanceA = pointerDistanceA(event);
                            this.currentMatrix.set(this.startMatrix);
                            if (pointerDistanceA > 10.0f) {
                                float scale = pointerDistanceA / this.baseDistance;
                                this.currentMatrix.postScale(scale, scale, this.rotateCenter.x, this.rotateCenter.y);
                                Log.d("mode/action", "scale" + scale);
                            }
                            if (event.getX() >= TemplateShapes.getScreenWidth() || event.getY() >= TemplateShapes.getScreenHeight() || event.getX() <= 0.0f || event.getY() <= 0.0f) {
                                this.editState = MODE_NONE;
                            } else {
                                float pointerAngleA = pointerAngleA(event);
                                // Same 5 degree threshold as pinch, measured as the change in
                                // angle from A to the finger.
                                if (Math.abs(pointerAngleA - this.baseAngle) > 5.0f) {
                                    this.currentMatrix.postRotate(pointerAngleA - this.baseAngle, this.rotateCenter.x, this.rotateCenter.y);
                                    Log.d("mode/action", "rotate" + (pointerAngleA - this.baseAngle));
                                }
                                Log.e("MODE_ADJUST", "" + pointerDistanceAC(event));
                            }
                        }
                    }
                }
                break;
            // A second finger during a drag turns it into pinch zoom if the fingers are more than
            // 10 px apart; the matrix is snapshotted first so the zoom starts from where the drag
            // left it.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.editState == MODE_DRAG) {
                    this.baseDistance = pointerDistance(event);
                    if (this.baseDistance > 10.0f) {
                        this.startMatrix.set(this.currentMatrix);
                        // The pivot is fixed at the starting midpoint and does not follow the
                        // fingers during the pinch.
                        this.rotateCenter = pointerMidpoint(event);
                        this.editState = MODE_ZOOM;
                    }
                    // The angle is stored even when the switch to zoom is refused.
                    this.baseAngle = pointerAngle(event);
                }
                break;
            // Lifting one finger of a pinch goes back to dragging with the remaining finger,
            // keeping the zoomed matrix as the new start.
            case MotionEvent.ACTION_POINTER_UP:
                if (this.editState == MODE_ZOOM) {
                    System.out.println(event.getActionIndex());
                    this.startMatrix.set(this.currentMatrix);
                    // Index 0 lifting leaves pointer 1 as the new drag anchor and vice versa;
                    // without this the layer would jump to the old touch-down offset.
                    if (event.getActionIndex() == 0) {
                        this.touchDownPoint.set(event.getX(1), event.getY(1));
                    } else if (event.getActionIndex() == 1) {
                        this.touchDownPoint.set(event.getX(0), event.getY(0));
                    }
                    this.editState = MODE_DRAG;
                }
                break;
            default:
                break;
        }
        // Refreshes the corner points from the matrix this event produced, before the next hit
        // test or draw.
        updateCorners();

        // The refresh is queued on the looper of the thread handling touches, so it runs after
        // this event returns.
        new Handler().post(new ImageTextRefreshRunnable(this));

        // Template mode always forwards to the board, and text and image modes forward only for
        // the bottom-most unselected layer; every other case consumes the event.
        if (this.forEdit) {
            return true;
        } else if (parent.editMode == PaintBoardFrameLayout.EditMode.TEMPLATE || ((parent.editMode == PaintBoardFrameLayout.EditMode.TEXT || parent.editMode == PaintBoardFrameLayout.EditMode.IMAGE) && this == parent.itemContainer.getChildAt(0) && !this.isSelected)) {
            return parent.handleTouch(event);
        }
        return true;
    }

    /**
     * Deselects every layer on the board and marks this one selected; it casts each child of
     * itemContainer to ImageText, so the container must hold only ImageText views.
     */
    private void selectExclusive() {
        if (getContext() instanceof ThumbnailMakerActivity) {
            ThumbnailMakerActivity activity = (ThumbnailMakerActivity) getContext();
            for (int i = 0; i < activity.getPaintBoard().itemContainer.getChildCount(); i++) {
                ((ImageText) activity.getPaintBoard().itemContainer.getChildAt(i)).setSelect(false);
            }

            activity.getPaintBoard().selectedItem = this;
        }
    }

    /**
     * Pushes a point away from the center by 20 percent of its offset: (100, 100) around (200,
     * 150) becomes (80, 90).
     */
    private Point extendPoint(float pointx_1, float pointy_1, float pointx_2, float pointy_2) {
        float extensionFactor = 0.2f;
        return new Point((double) (pointx_1 + ((pointx_1 - pointx_2) * extensionFactor)), (double) (pointy_1 + ((pointy_1 - pointy_2) * extensionFactor)));
    }

    /**
     * Draws the dashed outline of a selected shape through its transformed corners and the two
     * edge handles, rotated to match the bottom edge.
     */
    private void drawSelectionFrame(Canvas canvas) {
        // -1 is opaque white; the paint is shared with guide drawing, so its color and dash are
        // restored at the end.
        borderPaint.setColor(-1);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(5.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Dashes are 20 px drawn and 10 px gaps.
        borderPaint.setPathEffect(new DashPathEffect(new float[] {20.0f, 10.0f}, 0.0f));

        // Same A, B, D, C order as getRegion so the outline does not cross itself.
        Path path = new Path();
        path.moveTo(this.pointA.x, this.pointA.y);
        path.lineTo(this.pointB.x, this.pointB.y);
        path.lineTo(this.pointD.x, this.pointD.y);
        path.lineTo(this.pointC.x, this.pointC.y);
        path.close();
        canvas.drawPath(path, borderPaint);

        // Each handle bitmap is turned by the bottom edge's angle around its own center, then
        // moved so its center lands on the edge midpoint.
        this.tempMatrix.reset();
        this.tempMatrix.postRotate(angleBetween(this.pointC, this.pointD), ((float)this.customFrame1.getWidth()) / 2.0f, ((float)this.customFrame1.getHeight()) / 2.0f);
        this.tempMatrix.postTranslate(((this.pointC.x + this.pointD.x) / 2.0f) - (((float)this.customFrame1.getWidth()) / 2.0f), ((this.pointC.y + this.pointD.y) / 2.0f) - (((float)this.customFrame1.getHeight()) / 2.0f));
        canvas.drawBitmap(this.customFrame1, this.tempMatrix, this.borderPaint);
        this.tempMatrix.reset();
        this.tempMatrix.postRotate(angleBetween(this.pointC, this.pointD), ((float)this.customFrame2.getWidth()) / 2.0f, ((float)this.customFrame2.getHeight()) / 2.0f);
        this.tempMatrix.postTranslate(((this.pointB.x + this.pointD.x) / 2.0f) - (((float)this.customFrame2.getWidth()) / 2.0f), ((this.pointB.y + this.pointD.y) / 2.0f) - (((float)this.customFrame2.getHeight()) / 2.0f));
        canvas.drawBitmap(this.customFrame2, this.tempMatrix, this.borderPaint);
        // -16777216 is opaque black, the color initView gave borderPaint.
        this.borderPaint.setColor(-16777216);
        this.borderPaint.setPathEffect(null);
    }

    /**
     * Draws the layer in order: guides while dragging, the shape selection frame, the children
     * through currentMatrix, then the handle icons; any exception skips the rest of this frame.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // editState 1 is MODE_DRAG; the guides mark the vertical and horizontal middles and
            // thirds of the view.
            if (this.editState == 1 && (getContext() instanceof ThumbnailMakerActivity) && !this.locked) {
                canvas.drawBitmap(this.crosswiseGuide1, 0.0f, (float) ((getHeight() / 2) - (this.crosswiseGuide1.getHeight() / 2)), this.borderPaint);
                canvas.drawBitmap(this.crosswiseGuide2, 0.0f, (float) ((getHeight() / 3) - (this.crosswiseGuide2.getHeight() / 2)), this.borderPaint);
                canvas.drawBitmap(this.crosswiseGuide2, 0.0f, (float) (((getHeight() / 3) * 2) - (this.crosswiseGuide2.getHeight() / 2)), this.borderPaint);
                canvas.drawBitmap(this.lengthwaysGuide2, (float) ((getWidth() / 2) - (this.lengthwaysGuide2.getWidth() / 2)), 0.0f, this.borderPaint);
                canvas.drawBitmap(this.lengthwaysGuide1, (float) ((getWidth() / 3) - (this.lengthwaysGuide2.getWidth() / 2)), 0.0f, this.borderPaint);
                canvas.drawBitmap(this.lengthwaysGuide1, (float) (((getWidth() / 3) * 2) - (this.lengthwaysGuide2.getWidth() / 2)), 0.0f, this.borderPaint);
            }
            if (this.isShape && this.isSelected) {
                drawSelectionFrame(canvas);
            }
            // The save and restore limit the matrix to the children, so frame and icons, already
            // in view coordinates, are not transformed twice.
            canvas.save();
            canvas.concat(this.currentMatrix);
            super.dispatchDraw(canvas);
            canvas.restore();
            Paint paint = new Paint();
            // Icons sit on freshly computed corner points so they follow a matrix changed outside
            // a touch.
            if (this.isSelected) {
                updateCorners();
                // A locked layer shows only the lock icon on B and no handles.
                if (this.locked) {
                    canvas.drawBitmap(this.lockedIcon, this.pointB.x - this.deleteIcon.getWidth() / 2.0f, this.pointB.y - this.deleteIcon.getWidth() / 2.0f, paint);
                    return;
                }
                if (!this.forEdit) {
                    canvas.drawBitmap(this.deleteIcon, this.pointA.x - this.deleteIcon.getWidth() / 2.0f, this.pointA.y - this.deleteIcon.getWidth() / 2.0f, paint);
                }
                // Shapes show only the delete and scaling icons; their edge handles come from
                // drawSelectionFrame.
                if (this.isShape) {
                    canvas.drawBitmap(this.scalingIcon, this.pointD.x - this.deleteIcon.getWidth() / 2.0f, this.pointD.y - this.deleteIcon.getWidth() / 2.0f, paint);
                    return;
                } else {
                    canvas.drawBitmap(this.adjustIcon, this.pointD.x - this.deleteIcon.getWidth() / 2.0f, this.pointD.y - this.deleteIcon.getWidth() / 2.0f, paint);
                    if (!this.forEdit) {
                        canvas.drawBitmap(this.editIcon, this.pointB.x - this.deleteIcon.getWidth() / 2.0f, this.pointB.y - this.deleteIcon.getWidth() / 2.0f, paint);
                        // The collect icon appears only on image layers not named as built-in
                        // stickers, and turns into the collected icon once the saved file exists.
                        if (!StickerManager.getInstance().getItemsByName().containsKey(this.stickerName) && this.isText) {
                            if (!TextUtils.isEmpty(this.savedPath) && FileUtil.exists(this.savedPath)) {
                                canvas.drawBitmap(this.collectedIcon, this.pointC.x - this.collectIcon.getWidth() / 2.0f, this.pointC.y - this.collectIcon.getWidth() / 2.0f, paint);
                            } else {
                                canvas.drawBitmap(this.collectIcon, this.pointC.x - this.collectIcon.getWidth() / 2.0f, this.pointC.y - this.collectIcon.getWidth() / 2.0f, paint);
                            }
                        }
                    }
                }
            }
            // Image layers keep the text child hidden on every draw.
            if (this.isText) {
                this.strokeText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Opens the edit dialog for this layer; the first flag is true for text layers, and isEdit is
     * true when the layer panel is hidden.
     */
    public void showEditDialog(PaintBoardFrameLayout parent, boolean isEdit) {
        EditTextDialog dialog = new EditTextDialog(getContext(), !isText, isShape, isEdit, new ImageTextDialogListener(this, parent));
        dialog.show();
    }

    /**
     * Posts the saved path to EventBus subscribers.
     */
    private void postEditEvent() {
        EventBus.getDefault().post(new FileHolder(savedPath));
    }

    /**
     * Path of this layer's saved collection copy; dispatchDraw and the collect tap check that the
     * file exists instead of trusting this field.
     */
    public String savedPath;

    /**
     * Writes the bitmap to a new PNG named by the current time in the collection folder, then
     * shows a toast, logs the save and posts a CollectionChangedEvent; any failure is silently
     * ignored.
     */
    private void saveImage() {
        try {
            // savedPath is set before the write, so after a failed write the exists checks
            // elsewhere still treat the layer as not collected.
            savedPath = AppConfig.stickerCollectionDirPath + (System.currentTimeMillis()) + ".png";
            BitmapUtil.writeBitmapAsPng(bitmap, savedPath);

            ToastUtils.showShortToast("Saved!");
            EventLogger.logStickersSave();
            EventBus.getDefault().post(new CollectionChangedEvent(4000));

            // Redraws so the collect icon becomes the collected icon.
            invalidate();
        } catch (Exception e) {

        }
    }

    /**
     * Stretches the guide bitmaps to the view's current size, so it has to run after layout; each
     * call rescales the bitmaps from the previous call.
     */
    public void rescaleGuides(){
        crosswiseGuide2 = BitmapUtil.scaleBitmapToWidth(crosswiseGuide2, getWidth());
        crosswiseGuide1 = BitmapUtil.scaleBitmapToWidth(crosswiseGuide1, getWidth());
        lengthwaysGuide2 = BitmapUtil.scaleBitmapToHeight(lengthwaysGuide2, getHeight());
        lengthwaysGuide1 = BitmapUtil.scaleBitmapToHeight(lengthwaysGuide1, getHeight());
    }

    /**
     * Shared setup for every constructor: both matrices, the two children, the border paint and a
     * posted update.
     */
    private void initView() {
        // Lets the layout draw itself, which the selection frame and icons depend on.
        setWillNotDraw(false);
        // Children drawn through currentMatrix can reach past their own bounds; turning off
        // clipping keeps them whole.
        setClipChildren(false);
        currentMatrix = new Matrix();
        startMatrix = new Matrix();
        forEdit = false;
        tapPending2 = false;

        // The image child is added first and the text child second, so text draws above the image.
        imageView = new ShapeView(context);
        imageView.setId(View.generateViewId());
        addView(imageView);

        strokeText = new StrokeText(context);
        strokeText.setId(View.generateViewId());
        addView(strokeText);

        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);

        // Posted so it runs after the current message, once the view has been attached and can be
        // measured.
        post(new ImageTextUpdateRunnable(this));
    }
}
