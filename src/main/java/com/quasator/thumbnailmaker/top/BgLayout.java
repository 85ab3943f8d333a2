/*
 * Frame layout for one template slot that stacks an add button, a delete button and a BgImage. It
 * places the buttons from TemplateShapes tables chosen in setMask, and shows the add button while
 * the slot is empty and the delete button once an image is set. dispatchDraw clips everything the
 * children draw to the slot's TemplateShapes path, using a mask bitmap blended with DST_IN.
 * setMask supplies the row and index used to look up that path and the button positions; before it
 * runs, both are 0. Images come in through the two setBgImage overloads and are removed through
 * the delete click.
 */
package com.quasator.thumbnailmaker.top;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.common.TemplateActions;

public class BgLayout extends FrameLayout {
    private Context context;
    public BgImage bgImage;
    public ImageView addButton;
    public ImageView deleteButton;

    private int maskRow;
    public int maskNo;

    public BgLayout(Context context){
        super(context);
        this.context = context;
        initChildViews();
    }

    /**
     * Children are added in the order add, delete, image, so the image covers the buttons until
     * bringChildToFront lifts the delete button.
     */
    private void initChildViews() {
        addButton = new ImageView(getContext());
        addButton.setId(View.generateViewId());
        addButton.setImageResource(R.mipmap.home_icon_add_images);
        addView(addButton);

        deleteButton = new ImageView(getContext());
        deleteButton.setId(View.generateViewId());
        deleteButton.setImageResource(R.mipmap.images_btn_delete_default);
        addView(deleteButton);

        bgImage = new BgImage(getContext());
        bgImage.setId(View.generateViewId());
        addView(bgImage);
    }

    private void resetBgImage() {
        if (bgImage != null) {
            bgImage.clearContent();
            addButton.setVisibility(VISIBLE);
            deleteButton.setVisibility(GONE);
        }
    }

    /**
     * Unlike resetBgImage, this leaves button visibility as it is.
     */
    public void clearBgImage() {
        if (bgImage != null){
            bgImage.clearContent();
        }
    }

    /**
     * DST_IN keeps the layer's pixels only where the mask bitmap is opaque, scaling their alpha by
     * the mask's alpha.
     */
    Paint maskPaint = new Paint();
    {
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        try {
            // Children draw into an offscreen layer so the mask can erase parts of their output
            // without touching what lies under this view.
            int count = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);

            Bitmap cacheBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cacheCanvas = new Canvas(cacheBitmap);

            Paint paint = new Paint();
            // Tiltable shapes use an inverted mask: fill with opaque white (-1), then clear the
            // path, which keeps content outside the path. Other shapes fill only the path with the
            // default black paint, which keeps content inside it.
            if(TemplateShapes.tiltable[maskRow][maskNo]) {
                cacheCanvas.drawColor(-1);


                paint.setColor(-1);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                cacheCanvas.drawPath(TemplateShapes.paths[maskRow][maskNo],paint);
            }else {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                cacheCanvas.drawPath(TemplateShapes.paths[maskRow][maskNo],paint);
            }

            canvas.drawBitmap(cacheBitmap, new Matrix(), maskPaint);

            // Rows 26 and 27 also get a black overlay everywhere outside the path, drawn with
            // normal blending onto the layer.
            if (maskRow == 26 || maskRow == 27) {
                cacheBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(cacheBitmap);

                paint = new Paint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                cacheCanvas.drawColor(Color.BLACK);

                cacheCanvas.drawPath(TemplateShapes.paths[maskRow][maskNo],paint);

                canvas.drawBitmap(cacheBitmap, new Matrix(), new Paint());

            }
            // Blends the masked layer onto the view. An exception anywhere in this block, such as
            // a table index out of range, abandons the rest of the drawing.
            canvas.restoreToCount(count);
        } catch (Exception e) {

        }
    }

    public int getMaskNo() {
        return this.maskNo;
    }



    protected  void onAttachedToWindow (){
        super.onAttachedToWindow();
    }


    /**
     * r picks the template row and l the shape within it. Both index TemplateShapes.anchors for
     * the add button's top-left margins and offsets for the delete button's, and are kept for
     * dispatchDraw. New listeners are attached on every call. Button visibility follows a null
     * check on the image path, so an empty string counts as an image being set.
     */
    public void setMask(int r , int l) {
        this.maskRow = r;
        this.maskNo = l;
        if (bgImage != null){
            bgImage.maskNo = l;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TemplateShapes.anchors[r][l][0], TemplateShapes.anchors[r][l][1],0,0);
        this.addButton.setLayoutParams(layoutParams);
        this.addButton.setOnClickListener(new BgLayoutClickListener(this, l));

        FrameLayout.LayoutParams deleteButtonLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteButtonLayoutParams.setMargins(TemplateShapes.offsets[r][l][0], TemplateShapes.offsets[r][l][1],0,0);
        this.deleteButton.setLayoutParams(deleteButtonLayoutParams);
        this.deleteButton.setOnClickListener(new BgLayoutViewClickListener(this));

        String path = bgImage.getmRealPath();
        if(path != null) {
            this.addButton.setVisibility(GONE);
            this.deleteButton.setVisibility(VISIBLE);
            this.bringChildToFront(this.deleteButton);
        }else {
            this.addButton.setVisibility(VISIBLE);
            this.deleteButton.setVisibility(GONE);
        }

    }


    /**
     * Copies another BgImage's content into this slot; a null source or one without a path clears
     * the image and shows the add button. CENTER_CROP with full-size layout params fills the slot,
     * and the delete button is lifted above the image so it is drawn and receives touches on top.
     */
    public void setBgImage(BgImage bg_cur) {
        if (bg_cur == null || TextUtils.isEmpty(bg_cur.getRealPath())) {
            clearBgImage();
            addButton.setVisibility(VISIBLE);
            deleteButton.setVisibility(GONE);
            return;
        }
        bgImage.set(bg_cur);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgImage.setLayoutParams(layoutParams);
        addButton.setVisibility(GONE);
        deleteButton.setVisibility(VISIBLE);
        this.bringChildToFront(this.deleteButton);
    }
    /**
     * Loads a file path into the image, with decoding done in BgImage.setRealPath. An empty path
     * resets the slot, including the buttons.
     */
    public void setBgImage(String mSelectPhotoPath) {
        if (!TextUtils.isEmpty(mSelectPhotoPath)) {
            bgImage.setRealPath(mSelectPhotoPath);
            bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            bgImage.setLayoutParams(layoutParams);

            addButton.setVisibility(GONE);
            deleteButton.setVisibility(VISIBLE);
            this.bringChildToFront(this.deleteButton);
        }else {
            resetBgImage();
        }
    }

    /**
     * Only records the path as the image's original path; the image shown does not change.
     */
    public void setOriginPath(String mSelectPhotoPath) {

        bgImage.setOriginalPath(mSelectPhotoPath);

    }

    /**
     * Reloads the templates before notifying the activity; the cast requires the context given to
     * the constructor to be a ThumbnailMakerActivity.
     */
    public void onMaskItemClick(int maskNo, View v){
        TemplateActions.loadTemplates();
        ((ThumbnailMakerActivity)context).onMaskClick(maskNo);
        Log.e("setOnClickListener",""+maskNo);
    }

    /**
     * Clears the image and brings back the add button.
     */
    public void onDeleteClick(View view) {
        resetBgImage();
    }



    /**
     * Five ints written to the parcel in declaration order; the constructor reads them back in the
     * same order, so adding a field means changing both.
     */
    static class MySavedState extends BaseSavedState {
        public static final Parcelable.Creator<MySavedState> CREATOR = new BgLayoutSavedStateCreator();

        public int selectedRow, selectedMask;
        public int pickedIndex, extraIndex, flagIndex;

        public MySavedState(Parcel source) {
            super(source);
            this.selectedRow = source.readInt();
            this.selectedMask = source.readInt();
            this.pickedIndex = source.readInt();
            this.extraIndex = source.readInt();
            this.flagIndex = source.readInt();
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeInt(selectedRow);
            dest.writeInt(selectedMask);
            dest.writeInt(pickedIndex);
            dest.writeInt(extraIndex);
            dest.writeInt(flagIndex);
        }
    }
}
