package com.quasator.thumbnailmaker.top;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Region;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.data.GradientManager;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.ColorUtil;
import com.quasator.thumbnailmaker.view.CollageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The editor's board. Bottom to top: the template cells (one BgLayout per region of the current
 * template), the template borders (CollageView), the layers (itemContainer, holding only
 * ImageText) and the scrawl layer (PaintView). All of them sit in one content layout, so a layer's
 * third ancestor is this board. The board has the template size of TemplateShapes.
 */
public class PaintBoardFrameLayout extends FrameLayout {
    public static final String TAG = "PaintBoardFrameLayout";

    /**
     * Brightness and contrast of the photos, kept for the export: 0 and 1 are unchanged.
     */
    public static float brightness = 0f;
    public static float contrast = 1.0f;
    /**
     * currentTemplate is the position in the template (or cover) list; templateIndex is the
     * TemplateShapes row of the cells, or the cover position when making a cover.
     */
    public static int currentTemplate;
    public static int templateIndex;
    public static int selectedTemplateIndex;
    public static int countKey;

    public List<BgLayout> regions = new ArrayList<>();
    public FrameLayout itemContainer;
    public ImageText selectedItem;
    public EditMode editMode = EditMode.TEMPLATE;
    public CollageView collageView;
    public PaintView paintView;
    /**
     * A panel laid over the board that the bottom tabs close first; none is open while null.
     */
    public Overlay overlay;
    public Mode curMode = Mode.BRI;

    private FrameLayout contentLayout;
    private FrameLayout regionLayout;
    private BgLayout touchTarget;

    public PaintBoardFrameLayout(Context context) {
        super(context);
        init();
    }

    public PaintBoardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        contentLayout = new FrameLayout(getContext());
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        regionLayout = new FrameLayout(getContext());
        contentLayout.addView(regionLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        collageView = new CollageView(getContext());
        contentLayout.addView(collageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        itemContainer = new FrameLayout(getContext());
        contentLayout.addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paintView = new PaintView(getContext());
        contentLayout.addView(paintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the cells of TemplateShapes row index. Cells that stay keep their photos; cells past
     * the new count are dropped.
     */
    public void setTemplate(int index) {
        templateIndex = index;
        int count = TemplateShapes.regionCounts[index];
        while (regions.size() > count) {
            regionLayout.removeView(regions.remove(regions.size() - 1));
        }
        while (regions.size() < count) {
            BgLayout bgLayout = new BgLayout(getContext());
            regionLayout.addView(bgLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            regions.add(bgLayout);
        }
        for (int i = 0; i < count; i++) {
            regions.get(i).setMask(index, i);
            regions.get(i).invalidate();
        }
        collageView.setVisibility(VISIBLE);
        collageView.redraw();
    }

    /**
     * Puts the photo at path into cell i, with the current brightness, contrast and filter.
     */
    public void setRegionImage(int i, String path) {
        if (i < 0 || i >= regions.size()) return;
        BgLayout bgLayout = regions.get(i);
        BitmapFilter filter = firstFilter();
        bgLayout.bgImage.currentMatrix.reset();
        bgLayout.setBgImage(path);
        bgLayout.setOriginPath(path);
        if (filter != null) {
            bgLayout.bgImage.tryTransform(filter);
            bgLayout.bgImage.commitFilter();
        }
    }

    private BitmapFilter firstFilter() {
        for (BgLayout bgLayout : regions) {
            if (bgLayout.bgImage.currentFilter != null) return bgLayout.bgImage.currentFilter;
        }
        return null;
    }

    /**
     * Applies the filter to the photo of every cell.
     */
    public void setTransformer(BitmapFilter filter) {
        for (BgLayout bgLayout : regions) {
            bgLayout.bgImage.tryTransform(filter);
            bgLayout.bgImage.commitFilter();
        }
    }

    public void setCurMode(Mode mode) {
        curMode = mode;
    }

    /**
     * The cells with their borders as one bitmap of the board's size: the backdrop for cutting
     * out a foreground.
     */
    public Bitmap getBgImage() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        setCellButtonsVisible(false);
        regionLayout.draw(canvas);
        setCellButtonsVisible(true);
        if (collageView.getVisibility() == VISIBLE) {
            collageView.draw(canvas);
        }
        return bitmap;
    }

    /**
     * The finished picture at width x height: the board without the cells' add and delete buttons
     * and without the selection frame.
     */
    public Bitmap renderPicture(int width, int height) {
        if (selectedItem != null) {
            selectedItem.setSelect(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / Math.max(1, getWidth()), (float) height / Math.max(1, getHeight()));
        setCellButtonsVisible(false);
        draw(canvas);
        setCellButtonsVisible(true);
        return bitmap;
    }

    /**
     * Hiding draws nothing of the buttons; showing brings back each cell's button for its state.
     */
    private void setCellButtonsVisible(boolean visible) {
        for (BgLayout bgLayout : regions) {
            boolean loaded = bgLayout.bgImage.getRealPath() != null;
            bgLayout.addButton.setVisibility(visible && !loaded ? VISIBLE : GONE);
            bgLayout.deleteButton.setVisibility(visible && loaded ? VISIBLE : GONE);
        }
    }

    /**
     * Adds a picture layer (or a shape, whose picture is the shape mask) from a file or
     * file:///android_asset path. name is kept as the layer's file name in a saved project. A
     * selected layer becomes the current one.
     */
    public ImageText addSticker(String path, String name, boolean selected, boolean isShape) {
        Bitmap bitmap = BitmapUtil.decodeBitmapFromPath(getContext(), path);
        if (bitmap == null) {
            Log.e(TAG, "addSticker: cannot decode " + path);
            return null;
        }
        ImageText imageText = new ImageText(getContext());
        imageText.isShape = isShape;
        imageText.imageView.useShapeEffect = isShape;
        if (isShape) {
            imageText.imageView.getShapeBean().setImageName(name);
        }
        imageText.imagePath = path;
        imageText.stickerName = name;
        imageText.setBitmap(bitmap);
        itemContainer.addView(imageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (selected) {
            imageText.setSelect(true);
        }
        return imageText;
    }

    public ImageText addShapeLayer(String path, String name, boolean selected, boolean isShape) {
        return addSticker(path, name, selected, isShape);
    }

    /**
     * Copies a picture layer, with its place on the board.
     */
    public void copyImage(ImageText imageText) {
        ImageText copy = addSticker(imageText.imagePath, imageText.stickerName, false, imageText.isShape);
        if (copy != null) {
            copy.setCurrentMatrix(new Matrix(imageText.currentMatrix));
        }
    }

    /**
     * Adds a text layer styled as bean (the bean is copied), placed by matrix.
     */
    public ImageText addText(TextBean bean, Matrix matrix) {
        ImageText imageText = new ImageText(getContext());
        imageText.strokeText.setTextBean(TextBean.copy(bean));
        imageText.resetToText();
        imageText.strokeText.applyTextBean();
        if (matrix != null) {
            imageText.setCurrentMatrix(new Matrix(matrix));
        }
        itemContainer.addView(imageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return imageText;
    }

    /**
     * Adds a text layer from a saved project; the inverse of the conversions in
     * ProjectArchive.exportUploadBean.
     */
    public ImageText addText(UploadBean.TextsBean textsBean) {
        TextBean bean = new TextBean();
        bean.setText(textsBean.getTitle());
        bean.setTextSize(textsBean.getTextSize());
        bean.setTextColor(ColorUtil.toArgb(textsBean.getColor()));
        bean.setFontName(textsBean.getFont());
        FontMappedBean font = FontManager.getInstance().getFontsByName().get(textsBean.getFont());
        if (font != null) {
            bean.setTypeface(font.getTypeface());
        }
        Integer aligning = FontManager.getInstance().getForwardMap().get(textsBean.getAlignment());
        if (aligning != null) {
            bean.setAligning(aligning);
        }
        if (textsBean.getStroke() != null) {
            bean.setContourWidth((int) textsBean.getStroke().getWidth());
            bean.setContourColor(ColorUtil.toArgb(textsBean.getStroke().getColor()));
            bean.setContourBlur(textsBean.getStroke().getBlur());
        }
        if (textsBean.getShadow() != null) {
            bean.setShadowColor(ColorUtil.toArgb(textsBean.getShadow().getColor()));
            bean.setShadowOpacity((int) ((1.0 - textsBean.getShadow().getOpacity()) * 255.0));
            bean.setShadowRadius((int) Math.round(textsBean.getShadow().getRadius() * 1.5));
            bean.setShadowX((float) textsBean.getShadow().getOffsetX());
            bean.setShadowY((float) textsBean.getShadow().getOffsetY());
        }
        if (textsBean.getAdjustment() != null) {
            bean.setSpacing((int) textsBean.getAdjustment().getCharSpacing());
            bean.setLine((int) textsBean.getAdjustment().getLineSpacing());
        }
        if (!TextUtils.isEmpty(textsBean.getColorImage())) {
            // Saved with ".jpg"; gradients and textures are known by their ".webp" names.
            String colorImage = textsBean.getColorImage().replace(".jpg", ".webp");
            if (GradientManager.getInstance().getGradientsByName().containsKey(colorImage)) {
                bean.setGradient(colorImage);
            } else {
                bean.setTexture(colorImage);
            }
        }
        if (textsBean.getBackground() != null) {
            UploadBean.TextsBean.Background background = textsBean.getBackground();
            bean.setBackgroundColor(background.getColor() == -1 ? 0 : ColorUtil.toArgb(background.getColor()));
            bean.setBackgroundCorner((int) (background.getCorner() * 2));
            bean.setBackgroundWidth((int) (background.getWidth() * getWidth()));
            bean.setBackgroundHeight((int) (background.getHeight() * getHeight()));
        }
        if (textsBean.getTransform() != null) {
            bean.setHorizon((float) textsBean.getTransform().getHorizontal());
            bean.setVertical((float) textsBean.getTransform().getVertical());
        }
        bean.setFontPreInstallBean(textsBean.getFontPreInstallBean());
        return addText(bean, null);
    }

    public void removeItem(ImageText imageText) {
        itemContainer.removeView(imageText);
        if (selectedItem == imageText) {
            selectedItem = null;
        }
    }

    /**
     * Empties the board before a project is restored: no layers, no photos, no drawing.
     */
    public void reset() {
        itemContainer.removeAllViews();
        selectedItem = null;
        for (BgLayout bgLayout : regions) {
            bgLayout.setBgImage("");
        }
        paintView.clear();
    }

    /**
     * A layer was touched. Nothing to do at the board level: the layer selects itself.
     */
    public void onChildTouch() {
    }

    /**
     * A touch that reaches the board (through the bottom layer or straight) goes to the cell under
     * the finger where it went down, so each photo moves inside its own cell.
     */
    public boolean handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = regionAt((int) event.getX(), (int) event.getY());
        }
        BgLayout target = touchTarget;
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchTarget = null;
        }
        return target != null && target.dispatchTouchEvent(event);
    }

    private BgLayout regionAt(int x, int y) {
        if (regions.isEmpty()) return null;
        if (regions.size() > 1) {
            for (int i = 0; i < regions.size(); i++) {
                Region region = TemplateShapes.regions[templateIndex][i];
                if (region != null && region.contains(x, y)) {
                    return regions.get(i);
                }
            }
        }
        return regions.get(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The scrawl layer (while drawing) and the layers come first; what they leave goes to the
        // cells.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = null;
        }
        if (touchTarget == null && (paintView.dispatchTouchEvent(event) || itemContainer.dispatchTouchEvent(event))) {
            return true;
        }
        return handleTouch(event);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        MySavedState state = new MySavedState(super.onSaveInstanceState());
        state.templateIndex = templateIndex;
        state.currentTemplate = currentTemplate;
        state.brightness = brightness;
        state.contrast = contrast;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof MySavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        MySavedState savedState = (MySavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentTemplate = savedState.currentTemplate;
        brightness = savedState.brightness;
        contrast = savedState.contrast;
        templateIndex = savedState.templateIndex;
        // A cover's index is no template row; the cover page applies it again.
        if (editMode != EditMode.IMAGE) {
            setTemplate(templateIndex);
        }
    }

    /**
     * Redraws a layer and the board after a touch.
     */
    public static void refresh(ImageText imageText) {
        imageText.invalidate();
        if (imageText.getParent() instanceof View) {
            ((View) imageText.getParent()).invalidate();
        }
    }

    /**
     * Puts the layer back where it was added.
     */
    public static void copyMashupToVideo(ImageText imageText) {
        imageText.currentMatrix.reset();
        imageText.invalidate();
    }

    public static void access$2800(ImageText imageText) {
        imageText.setSelect(true);
    }

    /**
     * A worker thread that runs task, then counts the latch down; a failing task counts it down
     * as well, so a waiting caller never hangs.
     */
    public static Thread newLatchedThread(CountDownLatch latch, Runnable task) {
        Thread thread = new Thread(new LatchedRunnable(latch, task));
        thread.setUncaughtExceptionHandler(new LatchExceptionHandler(latch));
        return thread;
    }

    public static void access$2200(CountDownLatch latch, Runnable task) {
        task.run();
        latch.countDown();
    }

    public static void access$1300(CountDownLatch latch, Thread thread, Throwable e) {
        Log.e(TAG, "latched worker failed in " + thread.getName(), e);
        latch.countDown();
    }

    public static void onLatchedWorkerUncaughtException(CountDownLatch latch, Thread thread, Throwable e) {
        access$1300(latch, thread, e);
    }

    public static void onLatchedTaskUncaughtException(CountDownLatch latch, Thread thread, Throwable e) {
        access$1300(latch, thread, e);
    }

    public static void onLatchedThreadUncaughtException(CountDownLatch latch, Thread thread, Throwable e) {
        access$1300(latch, thread, e);
    }

    /**
     * The tab set of each kind of project, in tab order: layers rely on text being tab 1, stickers
     * tab 2 and shapes tab 6.
     */
    public enum EditMode {
        TEMPLATE(BottomTabType.TEMPLATE),
        TEXT(BottomTabType.TEMPLATE),
        IMAGE(BottomTabType.COVER);

        private final BottomTabType firstTab;

        EditMode(BottomTabType firstTab) {
            this.firstTab = firstTab;
        }

        public BottomTabType[] enableFunction() {
            return new BottomTabType[]{firstTab, BottomTabType.TEXT, BottomTabType.STICKER, BottomTabType.FILTER,
                    BottomTabType.ADJUST, BottomTabType.SCRAWL, BottomTabType.SHAPE};
        }
    }

    /**
     * Which slider of the brightness/contrast page is showing.
     */
    public enum Mode {
        BRI, CON
    }

    public interface Overlay {
        boolean isActive();
    }

    static class MySavedState extends BaseSavedState {
        public static final Parcelable.Creator<MySavedState> CREATOR = new PaintBoardFrameLayoutSavedStateCreator();

        int templateIndex;
        int currentTemplate;
        float brightness;
        float contrast;

        MySavedState(Parcelable superState) {
            super(superState);
        }

        public MySavedState(Parcel source) {
            super(source);
            templateIndex = source.readInt();
            currentTemplate = source.readInt();
            brightness = source.readFloat();
            contrast = source.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(templateIndex);
            dest.writeInt(currentTemplate);
            dest.writeFloat(brightness);
            dest.writeFloat(contrast);
        }
    }
}
