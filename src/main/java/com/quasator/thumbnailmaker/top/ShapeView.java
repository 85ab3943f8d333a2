/*
 * Image view that, when useShapeEffect is on, draws a filled shape: the alpha of sourceBitmap
 * masks a solid color, a tiled texture or a tiled gradient chosen by the ShapeBean. getSrcBitmap
 * builds that filled shape and scales it to 80% of the view height. onDraw then layers, each
 * centered, a flat shadow silhouette offset by the shadow settings, a stroke made from enlarged
 * and shrunken alpha copies, and finally the shape itself. The ShapeBean and sourceBitmap are read
 * on every draw, so both must be set before drawing with the effect on; with it off, plain
 * ImageView drawing is used.
 */
package com.quasator.thumbnailmaker.top;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.TextView;

import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.data.GradientManager;
import com.quasator.thumbnailmaker.data.TextureCache;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import java.lang.reflect.Field;

public class ShapeView extends androidx.appcompat.widget.AppCompatImageView {

    public Paint paint = new Paint();

    /**
     * Copies the settings of paint; getSrcBitmap switches its shader, xfermode and alpha on every
     * call, so each use sets what it needs first.
     */
    public Paint maskPaint;

    /**
     * Mask whose alpha gives the shape; its size sets the working canvas in getSrcBitmap and
     * drawTiled, and while it is null nothing is drawn with the effect on.
     */
    public Bitmap sourceBitmap;

    public boolean useShapeEffect;

    public UploadBean.ShapeBean shape;

    public ShapeView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(255);
        paint.setColor(Color.WHITE);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        maskPaint = new Paint(paint);
        // Software layer so the BlurMaskFilter and PorterDuff modes used in onDraw are rendered by
        // the software pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initDefaults();
    }

    private void initDefaults() {
        shape = new UploadBean.ShapeBean();
        shape.setOpacity(255);
        shape.setColor(Color.parseColor("#ffffff"));
        shape.setShadow(new UploadBean.ShapeBean.ShadowBean());
        shape.setStroke(new UploadBean.ShapeBean.StrokeBean());
        shape.getShadow().setOpacity(255);
        // -cos(0.75π) and sin(0.75π) are both about 0.707, a unit offset pointing down and right
        // at 45 degrees; the color 0x00000000 is fully transparent, so no shadow shows until a
        // color is set.
        shape.getShadow().setOffsetX((float) -Math.cos(Math.PI * 0.75));
        shape.getShadow().setOffsetY((float) Math.sin(Math.PI * 0.75));
        shape.getShadow().setColor(0x00000000);
        shape.getStroke().setColor(Color.parseColor("#ffffff"));
        shape.getStroke().setWidth(0);
        setShapeBean(shape);
    }

    /**
     * Builds the same shadow defaults as initDefaults as a fresh object; radius is left unset.
     */
    public static UploadBean.ShapeBean.ShadowBean getDefaultShadowBean() {
        UploadBean.ShapeBean.ShadowBean shadowBean = new UploadBean.ShapeBean.ShadowBean();
        shadowBean.setOpacity(255);
        shadowBean.setOffsetX((float) -Math.cos(Math.PI * 0.75));
        shadowBean.setOffsetY((float) Math.sin(Math.PI * 0.75));
        shadowBean.setColor(0x00000000);
        return shadowBean;
    }

    public static UploadBean.ShapeBean.StrokeBean getDefaultStrokeBean() {
        UploadBean.ShapeBean.StrokeBean strokeBean = new UploadBean.ShapeBean.StrokeBean();
        strokeBean.setColor(Color.parseColor("#ffffff"));
        strokeBean.setWidth(0);
        return strokeBean;
    }

    /**
     * 使用反射设置文字颜色
     *
     * @param color 文字颜色
     */
    private void setTextColorUseReflection(int color) {
        Field field = null;
        try {
            field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.set(this, color);
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint.setColor(color);
    }

    /**
     * Fills a sourceBitmap-sized rectangle with image mirrored across both axes, so a small
     * texture covers any size; the shader stays set on maskPaint afterwards.
     */
    public void drawTiled(Canvas canvas, Bitmap image) {
        BitmapShader bitmapShader = new BitmapShader(image, Shader.TileMode.MIRROR,
                Shader.TileMode.MIRROR);
        maskPaint.setShader(bitmapShader);
        canvas.drawRect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), maskPaint);
    }

    public UploadBean.ShapeBean getShapeBean() {
        return shape;
    }

    public Bitmap getSrcBitmap() {
        if (shape == null) {
            return null;
        }

        if (sourceBitmap == null) {
            return null;
        }
        // Resets what the previous call left on maskPaint (DST_IN and the opacity alpha),
        // otherwise the fill would itself be masked or faded.
        maskPaint.setXfermode(null);
        maskPaint.setAlpha(255);
        Bitmap srcBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas srcCanvas = new Canvas(srcBitmap);
        // Texture names are checked before gradient names; if colorImage matches neither, nothing
        // is drawn, the canvas stays transparent and the DST_IN pass returns an empty bitmap.
        if (!TextUtils.isEmpty(getShapeBean().getColorImage())) {
            if (TextureCache.getInstance().getTexturesByImage().containsKey(getShapeBean().getColorImage()))
                drawTiled(srcCanvas, BitmapUtil.loadAssetBitmap("texture/" + getShapeBean().getColorImage()));
            else if (GradientManager.getInstance().getGradientsByName().containsKey(getShapeBean().getColorImage()))
                drawTiled(srcCanvas, BitmapUtil.loadAssetBitmap("gradient/" + getShapeBean().getColorImage()));
        } else {
            maskPaint.setShader(null);
            srcCanvas.drawColor(getShapeBean().getColor());
        }
        // DST_IN keeps the fill only where sourceBitmap has alpha, scaled by the paint alpha, so
        // opacity 128 roughly halves the coverage.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setAlpha((int) getShapeBean().getOpacity());
        srcCanvas.drawBitmap(sourceBitmap, 0, 0, maskPaint);

        // Example: a view 500 px tall yields a shape 400 px tall, keeping a margin for the shadow
        // and stroke.
        srcBitmap = BitmapUtil.scaleBitmapToHeight(srcBitmap, getHeight() * 0.8d);

        return srcBitmap;
    }

    /**
     * 通过所给的原图生成一张阴影图
     *
     * @param srcBitmap 原图
     * @return 阴影图
     */
    private Bitmap createShadowBitmap(Bitmap srcBitmap) {
        // Paints every pixel whose ARGB value is not 0 with the shadow color, giving a flat
        // silhouette; pixels that are exactly 0 stay transparent.
        if (srcBitmap == null) {
            return null;
        }

        Bitmap shadowBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        int[] argb = new int[srcBitmap.getWidth() * srcBitmap.getHeight()];
        srcBitmap.getPixels(argb, 0, srcBitmap.getWidth(), 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        for (int i = 0; i < argb.length; i++) {
            if (argb[i] != 0) {
                argb[i] = getShapeBean().getShadow().getColor();
            }
        }
        shadowBitmap.setPixels(argb, 0,
                shadowBitmap.getWidth(), 0, 0,
                shadowBitmap.getWidth(), shadowBitmap.getHeight());
        return shadowBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!useShapeEffect) {
            super.onDraw(canvas);
            return;
        }
        paint.clearShadowLayer();
        Bitmap srcBitmap = getSrcBitmap();
        if (srcBitmap != null) {
            //绘制阴影
            Bitmap shadowBitmap = createShadowBitmap(srcBitmap);
            paint.setAlpha((int) getShapeBean().getShadow().getOpacity());
            // Example: with the default 0.707 offsets and a radius of 10, dx is about 3.54 and dy
            // about 3.93.
            float dx = (float) getShapeBean().getShadow().getOffsetX()
                    * getShapeBean().getShadow().getRadius() / 2;
            float dy = (float) getShapeBean().getShadow().getOffsetY()
                    * getShapeBean().getShadow().getRadius() / 1.8f;
            canvas.drawBitmap(shadowBitmap, (getWidth() / 2f - srcBitmap.getWidth() / 2f + dx),
                    (getHeight() / 2f - srcBitmap.getHeight() / 2f + dy), paint);

            //绘制描边
            Bitmap alphaBitmap = srcBitmap.extractAlpha();
            // With a stroke width of 10 and a 400 px alpha image, the outer copy is 412 px and the
            // inner copy 387 px; at width 0 both match the shape.
            Bitmap strokeBitmap = BitmapUtil.scaleBitmapToHeight(alphaBitmap, alphaBitmap.getHeight() + getShapeBean().getStroke().getWidth() * 1.2f);
            Bitmap clipBitmap = BitmapUtil.scaleBitmapToHeight(alphaBitmap, alphaBitmap.getHeight() - getShapeBean().getStroke().getWidth() * 1.3f);

            paint.setAlpha(255);
            paint.setColor(getShapeBean().getStroke().getColor());
            // Keeps the blur radius above zero even when the stroke blur is 0; SOLID keeps the
            // inside opaque and blurs only the outer edge.
            paint.setMaskFilter(new BlurMaskFilter(Math.max(0.00001f, getShapeBean().getStroke().getBlur()), BlurMaskFilter.Blur.SOLID));
            canvas.drawBitmap(strokeBitmap, getWidth() / 2f - strokeBitmap.getWidth() / 2f, getHeight() / 2f - strokeBitmap.getHeight() / 2f, paint);
            canvas.drawBitmap(clipBitmap, getWidth() / 2f - clipBitmap.getWidth() / 2f, getHeight() / 2f - clipBitmap.getHeight() / 2f, paint);

            //绘制原图
            paint.setShader(null);
            paint.setMaskFilter(null);
            paint.setAlpha((int) getShapeBean().getOpacity());
            canvas.drawBitmap(srcBitmap, getWidth() / 2f - srcBitmap.getWidth() / 2f, getHeight() / 2f - srcBitmap.getHeight() / 2f, paint);
        }
    }

    /**
     * Stores the reference only; no redraw is requested here.
     */
    public void setShapeBean(UploadBean.ShapeBean shape) {
        this.shape = shape;
    }
}
