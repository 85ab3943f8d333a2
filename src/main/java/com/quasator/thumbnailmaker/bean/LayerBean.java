/*
 * Describes one layer as a type code plus a bitmap and a text description, with TEXT and STICKER
 * as the two type values declared here.
 */
package com.quasator.thumbnailmaker.bean;

import android.graphics.Bitmap;

public class LayerBean {
    public static final int TEXT = 0; // 文字图层
    public static final int STICKER = 1; // 贴纸图层

    /**
     * The type is never checked against TEXT or STICKER; the no-argument constructor leaves it at
     * 0, which equals TEXT.
     */
    private int type;
    private Bitmap bitmap;
    private TextBean textBean;

    public LayerBean() {
    }

    public LayerBean(int type, Bitmap bitmap, TextBean textBean) {
        this.type = type;
        this.bitmap = bitmap;
        this.textBean = textBean;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public TextBean getTextBean() {
        return textBean;
    }

    public int getType() {
        return type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setTextBean(TextBean textBean) {
        this.textBean = textBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
