/*
 * A TextView that draws a TextBean's style as separate passes over one Paint: a rounded
 * background, shadowed text, a contour, the plain text, and a pass filled with a texture or
 * gradient. Between passes the color changes by writing TextView's current color field through
 * reflection as well as setting the paint. applyTextBean copies the bean's size, font, spacing,
 * flip and alignment onto the view and computes maxWidths by fitting the text to the screen width,
 * and onMeasure builds the view size from those widths. The bean must be set before applyTextBean,
 * onDraw or onMeasure run, and only the one-argument constructor creates one.
 */
package com.quasator.thumbnailmaker.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.CameraFlipAnimation;

import java.lang.reflect.Field;

import com.quasator.thumbnailmaker.common.ScreenUtil;

@SuppressLint("AppCompatCustomView")
public class StrokeText extends TextView {
    /**
     * Texture or gradient image loaded from assets in onDraw and wrapped in the paint's shader.
     */
    private Bitmap textureBitmap;
    public TextBean textBean;
    private Paint paint;
    /**
     * When true, onMeasure keeps TextView's own measurement instead of the size built from the
     * bean.
     */
    private boolean display;
    private boolean initialized = true;
    /**
     * Selects the compact sizing branch in onMeasure, which also centers the text.
     */
    private boolean preInstall;
    /**
     * Set once getMaxTextWidth shrinks the text to fit the screen, and while set the size is not
     * grown back; applyTextBean clears it after each fit.
     */
    private boolean sizeLimited;

    /**
     * Upper bound for growing the paint size back. It holds the view's text size at construction,
     * before the bean's 38 is applied, and stays 0 in the other constructors, so no growth happens
     * there.
     */
    private float originalTextSize;

    /**
     * Set from getMaxTextWidth: index 0 is the widest line in pixels, index 2 is the line count,
     * and index 1 stays 0.
     */
    public int[] maxWidths;

    //No presets, beginning of creation
    public StrokeText(Context context) {
        // The bean's size of 38 is only stored here and reaches the view when applyTextBean runs.
        super(context);
        paint = getPaint();
        setSaveEnabled(true);
        setLineSpacing(10, 1.1f);
        setTextBean(new TextBean());
        getTextBean().setTextSize(38);
        setGravity(Gravity.CENTER);
        paint.setAntiAlias(true);
        getPaint().setAntiAlias(true);
        originalTextSize = getTextSize();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public StrokeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);
        paint = getPaint();
        paint.setAntiAlias(true);
        getPaint().setAntiAlias(true);
    }

    public StrokeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = getPaint();
        setSaveEnabled(true);
    }



    /**
     * TextView's onDraw takes the paint color from the private mCurTextColor field, so that field
     * is written before each super.onDraw pass; if reflection fails, the trace is printed and only
     * the paint color changes.
     */
    private void setTextColorUseReflection( int color ){
        try {
            Field field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.set(this,color);
            field.setAccessible(false);
        } catch (Exception e){
            e.printStackTrace();
        }

        paint.setColor(color);

    }

    public void applyTextBean() {
        // setTextSize with no unit reads the bean's size as sp.
        setTextSize(getTextBean().getTextSize());
        // The font changes only when FontManager knows the name and has a loaded typeface;
        // otherwise the current typeface stays.
        if (FontManager.getInstance().getFontsByName().containsKey(getTextBean().getFontName()) && ((FontMappedBean) FontManager.getInstance().getFontsByName().get(getTextBean().getFontName())).getTypeface() != null) {
            setTypeface(((FontMappedBean) FontManager.getInstance().getFontsByName().get(getTextBean().getFontName())).getTypeface());
        }
        setLineSpacing(getTextBean().getLine(), 1);

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //letter spacing needs API 21
            // The bean spacing is in hundredths of an em, so 50 becomes 0.5.
            setLetterSpacing(getTextBean().getSpacing()*0.01f);
        }


        maxWidths = getMaxTextWidth();
        // Clearing this after the fit lets the next applyTextBean grow the text back again.
        sizeLimited = false;
        measure(getWidth(),getHeight());
        setText(getTextBean().getText());

        CameraFlipAnimation.startFlip(this,-getTextBean().getVertical(),-getTextBean().getHorizon());


        // An aligning value of 2 means start, 3 means end and 4 means center; any other value
        // keeps the current gravity.
        switch (getTextBean().getAligning()){
            case 2:
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case 4:
                setGravity(Gravity.CENTER);
                break;
        }
    }


    /**
     * Fits the Paint's text size, not the view's, to the screen width one pixel at a time by
     * recursion. For example, with a 1080 px screen and a widest line of 1100 px at size 40, the
     * size drops to 39, 38 and so on until the line fits, and sizeLimited blocks growing
     * afterwards. A narrower line whose size is below originalTextSize grows by 1 up to that
     * bound. A width equal to the screen width ends the loop.
     */
    public int[] getMaxTextWidth() {
        int[] widths = new int[3];
        // Empty text splits to one empty line of width 0, and split drops trailing empty lines, so
        // a final newline adds no line.
        String []lines=getTextBean().getText().split("\n");

        for( String line : lines ){
            int w = (int)paint.measureText(line,0,line.length() );
            widths[0] = w > widths[0] ? w : widths[0];
        }

        widths[2] = lines.length;
        if (widths[0] > ScreenUtil.getScreenWidth(getContext())) {
            sizeLimited = true;

            paint.setTextSize(paint.getTextSize() - 1);
            return getMaxTextWidth();
        }
        else if (widths[0] < ScreenUtil.getScreenWidth(getContext())) {
            if (paint.getTextSize() < originalTextSize&& !sizeLimited) {
                paint.setTextSize(Math.min(paint.getTextSize()+1, originalTextSize));
                return getMaxTextWidth();
            }
        }

        setLines(lines.length);
        return widths;
    }


    public TextBean getTextBean() {
        return textBean;
    }

    private RectF bounds;

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader from the last frame is cleared first, so the background and shadow passes
        // draw in plain color.
        paint.setShader(null);

        //绘制背景
        setTextColorUseReflection(getTextBean().getBackgroundColor() );

        if (bounds == null) {
            bounds = new RectF();
        }


        paint.clearShadowLayer();
        bounds.set(0, 0, getWidth(), getHeight());
        // The background covers the whole view in the background color with no shadow, and its
        // corners use the bean's corner radius.
        canvas.drawRoundRect(bounds, getTextBean().getBackgroundCorner(), getTextBean().getBackgroundCorner(), paint);
        //绘制阴影
        setTextColorUseReflection( getTextBean().getTextColor());
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);
        // The shadow offset is direction times radius with blur 1, and the opacity replaces the
        // top byte of the color: 0xFF102030 with opacity 128 gives 0x80102030.
        paint.setShadowLayer(1, getTextBean().getShadowX() * getTextBean().getShadowRadius(), getTextBean().getShadowY() *
                getTextBean().getShadowRadius(), getTextBean().getShadowColor() & 0x00ffffff | ((int) getTextBean().getShadowOpacity()) << 24);
        super.onDraw(canvas);
        //绘制描边
        setTextColorUseReflection( getTextBean().getContourColor());
        // For the contour pass, a stroke plus fill in fake bold glows by the contour blur in the
        // contour color.
        paint.setStrokeWidth(getTextBean().getContourWidth());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setFakeBoldText(true);
        paint.setShadowLayer(getTextBean().getContourBlur(), 0, 0, getTextBean().getContourColor());
        super.onDraw(canvas);
        // 再恢复原始状态，绘制内容
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);
        setTextColorUseReflection( getTextBean().getTextColor());
        super.onDraw(canvas);

        //绘制贴图或渐变
        String path = "";
        if (!TextUtils.isEmpty(getTextBean().getGradient())) {
            path = "gradient/" + getTextBean().getGradient();
        }
        // A texture overrides a gradient when both are set, because it overwrites path.
        if (!TextUtils.isEmpty(getTextBean().getTexture())) {
            path = "texture/" + getTextBean().getTexture();
        }
        if (!TextUtils.isEmpty(path)) {
            textureBitmap = BitmapUtil.loadAssetBitmap(path);
            if (textureBitmap != null) {
                Matrix matrix = new Matrix();
                // Stretches the image to the view: a 200x100 asset on a 400x300 view scales by 2
                // and 3, so one tile covers the view.
                matrix.setScale((float) getWidth() / textureBitmap.getWidth(), (float) getHeight() / textureBitmap.getHeight());
                BitmapShader bitmapShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                bitmapShader.setLocalMatrix(matrix);
                paint.setShader(bitmapShader);
            }
        }

        //用贴图或渐变着色再次绘制文字
        canvas.drawColor(Color.TRANSPARENT);
        // The last pass fills the glyphs with the shader; without an asset, the plain text is
        // drawn once more.
        super.onDraw(canvas);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!display) {
            if (preInstall) {
                // This branch reads maxWidths[0], so applyTextBean must run first.
                setGravity(Gravity.CENTER);



                // Padding of 10 px is added only when a background color is set. With size 40, 2
                // lines, a widest line of 300 and a background, the result is 320 by 140.
                int padding = getTextBean().getBackgroundColor()==Color.TRANSPARENT?0:10;
                setMeasuredDimension(10+maxWidths[0]+padding, (int) ((getTextSize() * getLineCount()*1.5)+padding+10));
            } else {
                // This branch is skipped until applyTextBean sets maxWidths. Width adds the
                // background width, twice the shadow radius and 50; height adds the background
                // height, 1.5 shadow radii and the bean's line spacing between lines.
                if (maxWidths != null) {
                    setMeasuredDimension(maxWidths[0]+getTextBean().getBackgroundWidth()+getTextBean().getShadowRadius()*2+50, (int) ((getTextSize()*getLineCount()*1.5)+getTextBean().getBackgroundHeight()+1.5f*getTextBean().getShadowRadius()+(getLineCount() - 1) * getTextBean().getLine()));
                }
            }
        }
    }

    /**
     * Applies the bean after a change and redraws at the new size.
     */
    public void refresh() {
        applyTextBean();
        requestLayout();
        invalidate();
    }

    /**
     * Back to the built-in font, e.g. when a trial font is no longer allowed.
     */
    public void resetFont() {
        // The bean is reset as well as the view, so the next applyTextBean looks up the default
        // name instead of the old font.
        getTextBean().setFontName("default.ttf");
        getTextBean().setTypeface(Typeface.DEFAULT);
        setTypeface(Typeface.DEFAULT);
        refresh();
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setPreInstall(boolean preInstall) {
        this.preInstall = preInstall;
    }

    public void setTextBean(TextBean textBean) {
        this.textBean = textBean;
    }



}
