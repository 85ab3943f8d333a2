/*
 * Bitmap effects for cut-out images: trimming to the opaque content, plus an inner blur, an outer
 * glow and a stroke built from a list of outline paths. The three path effects share one pattern.
 * They return the input unchanged when the paths are null or empty or the size is zero. Otherwise
 * they draw the paths onto a new bitmap of the same size and config and then composite the
 * original over it or into it. No method here recycles the input bitmap.
 */
package com.quasator.thumbnailmaker.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.ColorInt;

import java.util.List;

/**
 * 画像スタイル化
 */

public class ImageEffects {

    // 不透明なピクセルを囲む範囲で切り抜き、周囲に余白を付けます
    public static Bitmap trimToContent(Bitmap bmp) {
        if (bmp == null)
            return null;

        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();
        int smallX=imgWidth, largeX=0, smallY=imgHeight, largeY=0;
        int i,j;

        // Every pixel is read with getPixel, column by column, tracking the smallest and largest x
        // and y whose alpha byte is nonzero.
        for(i=0;i<bmp.getWidth();i++) {
            for(j=0;j<bmp.getHeight();j++) {
                if ((bmp.getPixel(i,j)&0xFF000000)!=0) {
                    if(i<smallX) smallX=i;
                    if(i>largeX) largeX=i;
                    if(j<smallY) smallY=j;
                    if(j>largeY) largeY=j;
                }
            }
        }

        // If nothing is opaque the bounds stay inverted and the original is returned. Content one
        // pixel wide or tall is also returned unchanged, since equal bounds are rejected too.
        if(largeX<=smallX||largeY<=smallY) return bmp;

        // The +1 makes the bounds inclusive, so opaque pixels from x 10 to 19 give a width of 10.
        Bitmap trimmedBmp=Bitmap.createBitmap(bmp,smallX,smallY, largeX-smallX+1,largeY-smallY+1);

        // The canvas grows by 10 percent and the content is drawn at a 5 percent offset, which
        // centres it; a 200x100 trim becomes 220x110, drawn at (10, 5).
        int pWidth = (int)(trimmedBmp.getWidth() + trimmedBmp.getWidth() * 0.1);
        int pHeight = (int)(trimmedBmp.getHeight() + trimmedBmp.getHeight() * 0.1);

        Bitmap newB = Bitmap.createBitmap(pWidth, pHeight, bmp.getConfig());
        Canvas cvs = new Canvas(newB);
        cvs.drawBitmap(trimmedBmp,(float)(trimmedBmp.getWidth()*0.05), (float)(trimmedBmp.getHeight()*0.05), null);

        // createBitmap may return the source itself when the crop covers all of it, so the
        // intermediate is recycled only when it is a separate bitmap.
        if(trimmedBmp != null && trimmedBmp != bmp && trimmedBmp != newB){
            trimmedBmp.recycle();
        }

        return newB;
    }


    /**
     * 内影
     * @param output 元画像Bitmap
     * @param paths パスリスト
     * @param radius 半径
     * @return 出力bitmap
     */
    public static Bitmap applyInnerBlur(Bitmap output, List<Path> paths, float radius) {
        if(paths==null|| paths.size()<=0|| radius==0) return output;

        Bitmap shadowBmp = Bitmap.createBitmap(output.getWidth(), output.getHeight(), output.getConfig());
        final Canvas shadowCanvas = new Canvas(shadowBmp);

        Paint paint=new Paint();
        // An INNER blur keeps the blur inside each path, so the white fill fades from the edges
        // inward.
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.INNER));
        paint.setColor(Color.WHITE);

        for(Path path:paths) shadowCanvas.drawPath(path,paint);

        Paint paint2 = new Paint();
        // MULTIPLY darkens the original by the blurred white mask: full white keeps a pixel as it
        // is, the darker mask edges shade it, and pixels outside every path come out transparent.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        shadowCanvas.drawBitmap(output,0,0,paint2);
        paint2.setXfermode(null);

        return shadowBmp;
    }


    /**
     * 外影
     *
     * @param output 元画像bitmap
     * @param paths　　パスリスト
     * @param radius　 ボケの半径
     * @return          出力bitmap
     */
    public static Bitmap applyOuterGlow(Bitmap output, List<Path> paths, float radius, @ColorInt int color) {
        if (paths == null || paths.size() <= 0 || radius == 0) {
            return output;
        }
        Bitmap shadowBmp = Bitmap.createBitmap(output.getWidth(), output.getHeight(), output.getConfig());
        final Canvas shadowCanvas = new Canvas(shadowBmp);

        Paint paint = new Paint();
        // An OUTER blur draws only outside each path, so the glow surrounds the shape and the
        // original drawn on top stays untouched.
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER));
        paint.setColor(color);

        for (Path path : paths) {
            shadowCanvas.drawPath(path, paint);
        }

        shadowCanvas.drawBitmap(output, 0, 0, null);
        return shadowBmp;
    }

    /**
     * ストローク
     * @param output 元画像bitmap
     * @param paths　　パスリスト
     * @param width    　画像線幅
     * @param color    　画像線色
     * @return        　 出力画像bitmap
     */
    public static Bitmap applyStroke(Bitmap output, List<Path> paths, float width, @ColorInt int color) {
        if(paths==null||paths.size()<=0|| width==0) return output;

        Bitmap shadowBmp = Bitmap.createBitmap(output.getWidth(), output.getHeight(), output.getConfig());
        Canvas shadowCanvas = new Canvas(shadowBmp);

        Paint paint=new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Round joins and caps keep the outline smooth at corners and path ends. The stroke is
        // centred, so half its width lies outside the path, and the original drawn afterwards
        // covers the inner half wherever it is opaque.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        paint.setColor(color);

        for(Path path:paths) shadowCanvas.drawPath(path, paint);

        shadowCanvas.drawBitmap(output, 0,0, null);
        return shadowBmp;
    }
}
