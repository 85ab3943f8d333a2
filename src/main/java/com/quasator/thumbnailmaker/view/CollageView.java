/*
 * Renders a collage overlay into an off-screen bitmap the size of the screen and copies it to the
 * view in onDraw. collageBean holds two stroke settings, center and corner, each with a color, a
 * stroke width and a blur. redraw paints the center setting along the current template's paths and
 * the corner setting as an outline of the view's bounds. The template comes from the static
 * PaintBoardFrameLayout.templateIndex and is looked up in TemplateShapes. Edits can be staged:
 * copyToTempBean copies the settings into tempCollageBean, and applyTempBean makes that copy
 * current and redraws.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.quasator.thumbnailmaker.bean.CollageBean;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.top.TemplateShapes;

public class CollageView extends View {

    public CollageBean collageBean;
    public CollageBean tempCollageBean;
    private Canvas canvas;
    private Bitmap bitmap;
    private Paint centerPaint;
    private Paint cornerPaint;


    /**
     * Called from both constructors. It sets up black default settings, a screen-sized ARGB_8888
     * bitmap with a Canvas drawing into it and two stroked paints, then draws once.
     */
    public void init() {
        collageBean = new CollageBean();
        collageBean.setCenter(new CollageBean.StrokeBean());
        collageBean.setCorner(new CollageBean.StrokeBean());
        collageBean.getCorner().setColor(Color.BLACK);
        collageBean.getCenter().setColor(Color.BLACK);
        // Sized to the screen, not the view, so it exists before layout; onDraw places it at 0,0
        // and the view's bounds clip the rest.
        bitmap = Bitmap.createBitmap(TemplateShapes.getScreenWidth(), TemplateShapes.getScreenHeight(), Bitmap.Config.ARGB_8888);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        canvas = new Canvas(bitmap);


        centerPaint.setStrokeCap(Paint.Cap.SQUARE);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setStrokeWidth(0);
        centerPaint.setStyle(Paint.Style.STROKE);
        // The copy constructor gives cornerPaint all of centerPaint's settings, including STROKE
        // style and square caps; redraw later overrides color, width and mask filter.
        cornerPaint = new Paint(centerPaint);
        // At this point the view is usually not laid out yet, so getWidth() and getHeight() are 0
        // and the corner rectangle is empty.
        redraw();
    }


    /**
     * Swaps in the staged bean by reference, so later edits to tempCollageBean also change
     * collageBean until copyToTempBean makes a new copy. If copyToTempBean never ran, collageBean
     * becomes null and redraw draws nothing.
     */
    public void applyTempBean() {
        setCollageBean(getTempCollageBean());
        redraw();
    }

    /**
     * Copies blur, stroke and color field by field into new StrokeBeans, so edits to the copy do
     * not reach collageBean.
     */
    public void copyToTempBean() {
        CollageBean _temp = new CollageBean();
        _temp.setCorner(new CollageBean.StrokeBean());
        _temp.setCenter(new CollageBean.StrokeBean());
        _temp.getCenter().setBlur(getCollageBean().getCenter().getBlur());
        _temp.getCenter().setStroke(getCollageBean().getCenter().getStroke());
        _temp.getCenter().setColor(getCollageBean().getCenter().getColor());
        _temp.getCorner().setBlur(getCollageBean().getCorner().getBlur());
        _temp.getCorner().setStroke(getCollageBean().getCorner().getStroke());
        _temp.getCorner().setColor(getCollageBean().getCorner().getColor());
        setTempCollageBean(_temp);
    }

    public void redraw() {
        // With a null bean nothing is drawn and the bitmap keeps its previous contents.
        if (getCollageBean() == null) return;
        cornerPaint.setXfermode(null);
        // Clears the whole bitmap first so strokes from an earlier template or setting do not
        // linger.
        bitmap.eraseColor(Color.TRANSPARENT);

        // The blur radius is 1.5 times the bean's blur and is kept above zero, because
        // BlurMaskFilter needs a positive radius. Example: blur 4 gives radius 6, and blur 0 gives
        // 0.00001, which looks unblurred. SOLID keeps the shape opaque and adds a halo outside it.
        cornerPaint.setMaskFilter(new BlurMaskFilter(Math.max(0.00001f, 1.5f * getCollageBean().getCorner().getBlur()), BlurMaskFilter.Blur.SOLID));
        centerPaint.setMaskFilter(new BlurMaskFilter(Math.max(0.00001f, 1.5f * getCollageBean().getCenter().getBlur()), BlurMaskFilter.Blur.SOLID));

        centerPaint.setColor(getCollageBean().getCenter().getColor());
        cornerPaint.setColor(getCollageBean().getCorner().getColor());
        // Width scales by 12: stroke 2 gives a 24 px line, centered on the path.
        centerPaint.setStrokeWidth(getCollageBean().getCenter().getStroke() * 12);
        cornerPaint.setStrokeWidth(getCollageBean().getCorner().getStroke() * 12);
        // On Android a width of 0 still draws a one-pixel hairline, so a zero stroke is hidden
        // with a transparent color instead.
        if (getCollageBean().getCenter().getStroke() == 0) centerPaint.setColor(Color.TRANSPARENT);
        if (getCollageBean().getCorner().getStroke() == 0) cornerPaint.setColor(Color.TRANSPARENT);
        // A template is either one custom path in shapePaths, a full-size id that gets no center
        // stroke, or else regionCounts[templateIndex] entries in paths, where null entries are
        // skipped.
        if (TemplateShapes.shapePaths.containsKey(PaintBoardFrameLayout.templateIndex)) {
            //自定义shape模板
            canvas.drawPath(TemplateShapes.shapePaths.get(PaintBoardFrameLayout.templateIndex), centerPaint);

        } else if (TemplateShapes.fullSizeIds.contains(PaintBoardFrameLayout.templateIndex)) {
            //整个fillView大小模板
        } else {
            for (int i = 0; i < TemplateShapes.regionCounts[PaintBoardFrameLayout.templateIndex]; ++i) {
                if (TemplateShapes.paths[PaintBoardFrameLayout.templateIndex][i] != null) {
                    // drawPath receives a fresh copy, not the stored template path itself.
                    Path path = new Path(TemplateShapes.paths[PaintBoardFrameLayout.templateIndex][i]);
                    canvas.drawPath(path, centerPaint);
                }
            }
        }
        // Outlines the view's bounds, not the bitmap's, and because the stroke is centered on the
        // edge only half its width falls inside.
        canvas.drawRect(0, 0, getWidth(), getHeight(), cornerPaint);
        // Requests onDraw so the refreshed bitmap appears.
        invalidate();
    }

    /**
     * updateCollage and refreshCollage both just call redraw.
     */
    public void updateCollage() {
        redraw();
    }

    public void refreshCollage() {
        redraw();
    }

    public CollageView(Context context) {
        super(context);
        init();
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Draws the prepared collage bitmap.
     *
     * @param canvas the canvas on which the collage will be drawn
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public CollageBean getCollageBean() {
        return collageBean;
    }

    public void setCollageBean(CollageBean collageBean) {
        this.collageBean = collageBean;
    }

    public CollageBean getTempCollageBean() {
        return tempCollageBean;
    }

    public void setTempCollageBean(CollageBean tempCollageBean) {
        this.tempCollageBean = tempCollageBean;
    }

}
