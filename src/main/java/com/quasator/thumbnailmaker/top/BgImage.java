/*
 * Image view for one mask slot (maskNo) that lets the user pan the image with one finger and scale
 * and rotate it with two. The result is stored in currentMatrix, which onDraw applies before
 * drawing. Setting a path decodes a thumbnail into sourceBitmap, tryTransform previews one filter
 * on a copy of it, and commitFilter keeps that filter. getTransformedBitmap decodes the file again
 * at a requested size and runs the filters list over it. Bitmaps reach the view through
 * deliverBitmap, which posts them to the handler created at construction. With no path set,
 * touches only report short taps to the hosting activity.
 */
package com.quasator.thumbnailmaker.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.event.ImageClickEvent;
import com.quasator.thumbnailmaker.util.BitmapSerializeHelper;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.DebugUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.opencv.core.Point;

@SuppressLint("AppCompatCustomView")
public class BgImage extends ImageView {

    public Bitmap sourceBitmap;              //原图
    /**
     * Filters applied in list order by getTransformedBitmap; tryTransform and commitFilter reduce
     * the list to the single currentFilter.
     */
    public ArrayList<BitmapFilter> filters = new ArrayList<>();
    /**
     * Transform applied to the canvas in onDraw; every gesture move rebuilds it from savedMatrix.
     */
    public Matrix currentMatrix;
    /**
     * Snapshot of currentMatrix taken when a gesture starts or the finger count changes. Each move
     * then applies its whole delta to this fixed base instead of adding small steps onto the
     * previous move.
     */
    public Matrix savedMatrix;
    public String originalPath;
    public BitmapFilter currentFilter;
    /**
     * Mask index sent with tap events; BgLayout.setMask keeps it equal to its own maskNo.
     */
    public int maskNo;
    /**
     * Midpoint between the two fingers when the pinch started, used as the scale and rotation
     * pivot; it is set only when the fingers are more than 10 px apart.
     */
    private PointF pivotPoint;

    /**
     * Image file path; null marks an empty slot, which makes onTouchEvent handle taps only.
     */
    private String realPath;
    /**
     * Finger position that the drag offset is measured from; it is re-anchored when a finger
     * lifts.
     */
    private PointF start = new PointF();
    /**
     * Angle between the fingers when the second finger went down; rotation applies the change from
     * this angle.
     */
    private float startRotation = 0;
    //多点触控两指间距
    private float spacing = 1f;
    /**
     * 0 = no gesture, 1 = one-finger drag, 2 = two-finger scale and rotate.
     */
    private int mode = 0;
    /**
     * Filtered preview copy made by tryTransform and dropped by commitFilter.
     */
    private Bitmap cachedBitmap;
    private Handler handler;
    /**
     * Time and position of the first finger down, used by both touch paths to tell a tap from a
     * drag.
     */
    private long downTime = 0;
    private Point downPointF = new Point(0,0);

    public BgImage(Context context) {
        super(context);
        initView();
    }

    public BgImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BgImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView();
    }

    /**
     * Angle in degrees (-180 to 180) of the vector from pointer 1 to pointer 0, so the event needs
     * at least two pointers. For example, pointer 0 at (100,0) and pointer 1 at (0,0) gives 0;
     * pointer 0 at (0,100) gives 90.
     */
    private float getFingerRotationDegree(MotionEvent event) {
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        double radius = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radius);
    }

    /**
     * Straight-line distance between the first two pointers, e.g. (0,0) and (30,40) gives 50.
     */
    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //触摸的那两根手指的中心点
    private PointF getMidPointF(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }


    /**
     * Distance in pixels from the ACTION_DOWN point to (x, y), used so that a finger that moved is
     * not taken as a tap.
     */
    private float distance(float x,float y) {
        return (float) Math.sqrt(Math.pow((x - (double)downPointF.x), 2.0) + Math.pow((y - downPointF.y), 2.0));
    }

    /**
     * Null bitmaps are ignored. Others are posted through the handler, whose looper belongs to the
     * thread that constructed this view, so the bitmap is handed to BgImageBitmapRunnable on that
     * thread.
     */
    private void deliverBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            //先用handler发送到主线程
            handler.post(new BgImageBitmapRunnable(this, bitmap));
        }
    }

    public Matrix getCurrentMatrix(){
        return currentMatrix;
    }

    /**
     * Replaces the transform and redraws; setMatrix below replaces it without invalidating.
     */
    public void setCurrentMatrix(Matrix currentMatrix){
        this.currentMatrix = currentMatrix;
        invalidate();
    }

    public void setMatrix(Matrix currentMatrix){
        this.currentMatrix = currentMatrix;
    }

    private void initView() {

        // Makes sure onDraw is called, since that is where currentMatrix is applied.
        setWillNotDraw(false);
        currentMatrix = new Matrix();
        savedMatrix = new Matrix();
        handler = new Handler();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Concatenating before super.onDraw draws the drawable through the gesture transform.
            // An exception while drawing is dropped and ends the frame's drawing there.
            canvas.concat(this.currentMatrix);
            super.onDraw(canvas);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Empty slot: every touch is consumed, and an up within 100 ms of the down counts as a tap
        // that calls onMaskClick(maskNo) when the context is a ThumbnailMakerActivity. For
        // example, 80 ms gives a tap and 150 ms gives nothing. No distance check is made here.
        if (realPath == null) {
            try {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long spaceTime = System.currentTimeMillis() - downTime;
                        if (spaceTime < 100 && getContext() instanceof ThumbnailMakerActivity) {
                            ((ThumbnailMakerActivity) getContext()).onMaskClick(maskNo);
                        }
                        break;
                }
                return true;
            } catch (Exception e) {
            }
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.e("onTouchEvent","");
                System.out.println("Translate0:"+event.getX()+","+event.getY());
                // Drag begins: take a snapshot of the transform and anchor start at the finger.
                savedMatrix.set(this.currentMatrix);
                start.set(event.getX(), event.getY());
                mode = 1;
                downTime = System.currentTimeMillis();
                downPointF.x = event.getX();
                downPointF.y = event.getY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                System.out.println("Translate1:"+event.getX()+","+event.getY());
                // Second finger: scaling starts only when the fingers are more than 10 px apart,
                // so the later ratio newDistance / spacing starts from a base over 10 px.
                // startRotation is recorded either way.
                spacing = getFingerSpacing(event);
                if (spacing > 10f) {
                    savedMatrix.set(this.currentMatrix);
                    pivotPoint = getMidPointF(event);
                    mode = 2;
                }
                startRotation = getFingerRotationDegree(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                System.out.println(event.getActionIndex());
                // A finger lifted: take a new snapshot and re-anchor start to the remaining finger
                // so the drag goes on without a jump. If the lifted finger has index 2 or higher,
                // start keeps its old value.
                savedMatrix.set(this.currentMatrix);

                if (event.getActionIndex() == 0) {
                    start.set(event.getX(1), event.getY(1));
                } else if (event.getActionIndex() == 1) {
                    start.set(event.getX(0), event.getY(0));
                }

                mode = 1;
                break;

            case MotionEvent.ACTION_UP:
                // Tap test: under 100 ms and under 10 px from the down point posts
                // ImageClickEvent(maskNo) on EventBus. For example, 60 ms and 4 px posts it; 60 ms
                // and 25 px does not.
                mode = 0;
                Log.e("onTouchEvent","ACTION_UP");
                float distance = distance(event.getX(), event.getY());
                long spaceTime = System.currentTimeMillis() - downTime;
                if (spaceTime < 100 && distance < 10) {
                    EventBus.getDefault().post(new ImageClickEvent(maskNo));
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    System.out.println("Translate2:"+event.getX()+","+event.getY());
                    // Drag: restore the snapshot, then translate by the total offset from start.
                    // For example, start at (100,100) and the finger at (130,90) gives
                    // postTranslate(30,-10).
                    currentMatrix.set(savedMatrix);
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    currentMatrix.postTranslate(dx, dy);
                } else if (mode == 2 && event.getPointerCount() == 2) {
                    float newDistance = getFingerSpacing(event);
                    float newRotation = getFingerRotationDegree(event);
                    currentMatrix.set(savedMatrix);

                    if (newDistance > 10f) {
                        float scale = newDistance / spacing;
                        currentMatrix.postScale(scale, scale, pivotPoint.x, pivotPoint.y);
                    }
                    System.out.println("degree" + newRotation);
                    if (Math.abs(newRotation - startRotation) > 5) {
                        currentMatrix.postRotate(newRotation - startRotation, pivotPoint.x, pivotPoint.y);
                    }
                }
                break;
        }
        // Redraw after every event handled on this path.
        invalidate();
        return true;
    }

    /**
     * Returns the same field as getRealPath; BgLayout.setMask calls this one.
     */
    public String getmRealPath() {
        return realPath;
    }

    public String getRealPath() {
        return realPath;
    }

    /**
     * A non-empty path decodes a thumbnail into sourceBitmap and delivers it. If decoding returns
     * null, sourceBitmap becomes null and nothing is delivered. A null or empty path is only
     * stored.
     */
    public void setRealPath(String mRealPath) {
        this.realPath = mRealPath;
        if (!TextUtils.isEmpty(realPath)) {
            Bitmap tempSourceBitmap = sourceBitmap;
            sourceBitmap = BitmapUtil.decodeThumbnail(getContext(), realPath);
            if (sourceBitmap != null) {
                deliverBitmap(sourceBitmap);
                if (tempSourceBitmap != null) {
                    tempSourceBitmap = sourceBitmap;
                }
            }
        }
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    //滤镜和 图形变换

    public Bitmap getTransformedBitmap(int width, int height) {
        // Decodes the file again through BitmapUtil.decodeSampledBitmapFromPath with width and
        // height instead of using the thumbnail. A bitmap that is not mutable is passed through
        // remapBitmapThroughFile, and then each filter's output becomes the next filter's input.
        // Returns null for an empty path or a failed decode. The gesture matrix is not applied
        // here.
        DebugUtil.startTiming("BgImage", "getTransformResult duration --> ");
        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromPath(getContext(), realPath, width, height, false);
        if (bitmap == null) {
            DebugUtil.stopTiming();
            return null;
        }
        if (!bitmap.isMutable()) {
            bitmap = BitmapUtil.remapBitmapThroughFile(bitmap);
        }
        for (BitmapFilter filter : filters) {
            bitmap = filter.apply(bitmap, false);
        }
        DebugUtil.stopTiming();
        return bitmap;
    }

    /**
     * Previews one filter. A null filter becomes a default BitmapFilter; type 2 reuses the first
     * filter in the list, marking it type 2, if there is one; any other filter is used as given.
     * The filters list then holds only that filter. A mutable ARGB_8888 copy of sourceBitmap is
     * filtered into cachedBitmap and delivered, which leaves sourceBitmap as it was, so the next
     * preview starts from the unfiltered image. Any exception, such as a null sourceBitmap, ends
     * the call silently.
     */
    public void tryTransform(BitmapFilter f) {
        try {
            if (TextUtils.isEmpty(realPath)) {
                return;
            }
            Log.d("BgImage", "tryTransform: start");

            if (filters == null) {
                filters = new ArrayList<>();
            }

            if (f == null) {
                currentFilter = new BitmapFilter();
            } else if (f.type == 2) {
                if (filters.size() > 0) {
                    currentFilter = filters.get(0);
                    currentFilter.type = 2;
                } else {
                    currentFilter = f;
                }
            } else {
                currentFilter = f;
            }

            filters.clear();
            filters.add(currentFilter);

            if (currentFilter != null) {
                cachedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Debug-only check that copy produced a new object, since filtering the same
                // object would change sourceBitmap itself.
                if (DebugUtil.isEnabled() && cachedBitmap == sourceBitmap) {
                    throw new RuntimeException("bitmap 复制错误！");
                }
                if (cachedBitmap != null && !cachedBitmap.isMutable()) {
                    cachedBitmap = BitmapUtil.remapBitmapThroughFile(cachedBitmap);
                }
                cachedBitmap = currentFilter.apply(cachedBitmap, false);
                deliverBitmap(cachedBitmap);
            } else {
                deliverBitmap(sourceBitmap);
            }
            Log.d("BgImage", "tryTransform: end");
        } catch (Exception e) {

        }
    }

    /**
     * Ends a preview: if the preview is a different object from sourceBitmap it is delivered
     * again, and the filters list is set to just currentFilter. cachedBitmap is dropped in every
     * case except an empty path, where nothing happens.
     */
    public void commitFilter() {
        if (TextUtils.isEmpty(realPath)) {
            return;
        }
        if (currentFilter != null) {
            if (sourceBitmap != cachedBitmap) {
                deliverBitmap(cachedBitmap);
                if (sourceBitmap != null && cachedBitmap != null) {
                    cachedBitmap = sourceBitmap;
                }
            }
            filters.clear();
            filters.add(currentFilter);
        }
        cachedBitmap = null;
    }

    public void showBitmap(Bitmap output) {
        setImageBitmap(output);
    }

    /**
     * Takes over another view's content: the path, the same sourceBitmap object, the entries of
     * its filter list and the same Matrix objects. Because the gesture code changes these matrices
     * in place, a later gesture on either view moves both. Nothing happens when other is null or
     * has no path.
     */
    public void set(BgImage other) {
        if (other == null || TextUtils.isEmpty(other.realPath)) return;

        realPath = other.realPath;
        sourceBitmap = other.sourceBitmap;
        deliverBitmap(sourceBitmap);

        currentFilter = other.currentFilter;
        filters.clear();
        filters.addAll(other.filters);

        currentMatrix = other.currentMatrix;
        savedMatrix = other.savedMatrix;
    }

    /**
     * Empties the slot. A null realPath switches touches to tap-only handling, the drawable
     * becomes a transparent resource, bitmaps and filters are dropped, and both matrices are reset
     * in place.
     */
    public void clearContent() {
        realPath = null;
        setImageResource(R.drawable.transparent);
        if (sourceBitmap != null) {
            sourceBitmap = null;
        }

        if (cachedBitmap != null) {
            cachedBitmap = null;
        }

        currentFilter = null;
        if (filters != null) {
            filters.clear();
        }
        savedMatrix.reset();
        currentMatrix.reset();
    }

    //保存layout或者activity 状态相关
    static class MySavedState extends BaseSavedState {
        /**
         * Bitmaps are not stored in the parcel: BitmapSerializeHelper.serialize returns an int id
         * that is written in their place, and deserializeSync(id) loads the bitmap back when
         * reading. The constructor reads the fields in exactly the order writeToParcel writes
         * them, so the two must change together.
         */
        public static final Parcelable.Creator<MySavedState> CREATOR = new BgImageSavedStateCreator();

        //成员变量
        String realPath;

        boolean hasCachedBitmap;
        int cachedBitmapId;
        Bitmap cachedBitmap;

        boolean hasFilterBitmap;
        int filterBitmapId;
        Bitmap filterBitmap;
        int transformMode;
        float[] currentMatrixValues;
        float[] savedMatrixValues;

        //滤镜相关
        BitmapFilter filter;
        ArrayList<BitmapFilter> filters;


        public MySavedState(Parcel source) {
            super(source);
            this.realPath = source.readString();

            // A flag byte of 1 means a bitmap id follows; any other value means there is no id. A
            // null or recycled bitmap is written as 0.
            hasCachedBitmap = source.readByte() == 1;
            if (hasCachedBitmap) {
                cachedBitmapId = source.readInt();
                cachedBitmap = BitmapSerializeHelper.getInstance().deserializeSync(cachedBitmapId);
            }

            hasFilterBitmap = source.readByte() == 1;
            if (hasFilterBitmap) {
                filterBitmapId = source.readInt();
                filterBitmap = BitmapSerializeHelper.getInstance().deserializeSync(filterBitmapId);
            }
            transformMode = source.readInt();
            // Arrays of nine values; readFloatArray needs the written array to have the same
            // length, which is nine for a 3x3 Matrix.
            currentMatrixValues = new float[9];
            source.readFloatArray(currentMatrixValues);
            savedMatrixValues = new float[9];
            source.readFloatArray(savedMatrixValues);

            filter = source.readParcelable(BitmapFilter.class.getClassLoader());
            filters = source.readArrayList(BitmapFilter.class.getClassLoader());
            DebugUtil.logDebug("BgImage", "deserialize bitmaptransformer " + (this.filters == null ? null : this.filters.size()));
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(realPath);

            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                dest.writeByte((byte)1);
                dest.writeInt(BitmapSerializeHelper.getInstance().serialize(cachedBitmap));
            } else {
                dest.writeByte((byte)0);
            }

            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                dest.writeByte((byte)1);
                dest.writeInt(BitmapSerializeHelper.getInstance().serialize(filterBitmap));
            } else {
                dest.writeByte((byte)0);
            }

            dest.writeInt(transformMode);

            dest.writeFloatArray(currentMatrixValues);
            dest.writeFloatArray(savedMatrixValues);

            dest.writeParcelable(filter, flags);
            dest.writeList(filters);
            DebugUtil.logDebug("BgImage", "serialize bitmaptransformer " + (this.filters == null ? null : this.filters.size()));
        }
    }
}
