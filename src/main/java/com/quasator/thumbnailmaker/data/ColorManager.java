/*
 * Holds shared colour-editing state in a lazily created singleton and maps a numeric type code to
 * one colour property of a text, shape or collage bean, so one colour picker can read and write
 * any of them. Custom colours are stored as a JSON integer array under the "save_color" preference
 * key. saveColor reads the whole list through getSavedColors, appends to it and writes it back.
 * The image, gradient and texture path fields are plain holders that callers set and read.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.CollageBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.common.EventLogger;

import java.util.ArrayList;
import java.util.List;

public class ColorManager {
    private static ColorManager instance;
    private com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
    private String imagePath;
    private String gradientPath;
    private String texturePath;
    private int currentColor;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each building an instance.
     */
    public static ColorManager getInstance() {
        if (instance == null) {
            synchronized (ColorManager.class) {
                if (instance == null) {
                    instance = new ColorManager();
                }
            }
        }
        return instance;
    }

    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getGradientPath() {
        return gradientPath;
    }

    public void setGradientPath(String gradientPath) {
        this.gradientPath = gradientPath;
    }

    public String getTexturePath() {
        return texturePath;
    }

    public void setTexturePath(String texturePath) {
        this.texturePath = texturePath;
    }

    /**
     * A missing or empty preference gives a new empty list. Otherwise the stored array is parsed,
     * so "[1,2]" gives two entries. Callers get a new list on every call.
     */
    public List<Integer> getSavedColors() {
        String colors = AppPreferences.preferences.getString("save_color","");
        if (!TextUtils.isEmpty(colors)) {
            return JSON.parseArray(colors,Integer.class);
        }
        return new ArrayList<>();
    }

    /**
     * Appends without checking for duplicates, so saving the same colour twice stores it twice.
     * apply() writes the preference asynchronously.
     */
    public void saveColor(int color) {
        EventLogger.logMythumbnailCuscolorTick();
        List<Integer> colors = getSavedColors();
        colors.add(color);

        String result = JSON.toJSONString(colors);
        AppPreferences.editor.putString("save_color",result).apply();
    }

    /**
     * Type codes are 0 text fill, 1 contour, 2 shadow and 3 background. Any other code returns 0
     * rather than failing.
     */
    public int getTextBeanColor(TextBean textBean,int type) {
        switch (type) {
            case 0:
                return textBean.getTextColor();
            case 1:
                return textBean.getContourColor();
            case 2:
                return textBean.getShadowColor();
            case 3:
                return textBean.getBackgroundColor();
            default:
                return 0;
        }
    }

    /**
     * Uses the same type codes as getTextBeanColor. An unknown code leaves the bean unchanged.
     */
    public void setTextBeanColor(TextBean textBean,int type,int color) {
        switch (type) {
            case 0:                      //文字颜色
                textBean.setTexture("");
                textBean.setGradient("");   //设置文字纯本色时需要移除纹理和渐变图片的地点
                textBean.setTextColor(color);
                break;
            case 1:                      //描边颜色
                textBean.setContourColor(color);
                break;
            case 2:                      //阴影颜色
                textBean.setShadowColor(color);
                break;
            case 3:                      //背景颜色
                textBean.setBackgroundColor(color);
                break;
            default:
                break;
        }
    }

    /**
     * Codes are 0 fill, 1 stroke and 2 shadow. Codes 1 and 2 go through the nested stroke or
     * shadow object, which must be non-null.
     */
    public int getShapeColor(UploadBean.ShapeBean shape,int type) {
        switch (type) {
            case 0:
                return shape.getColor();
            case 1:
                return shape.getStroke().getColor();
            case 2:
                return shape.getShadow().getColor();
            default:
                return 0;
        }
    }

    public void setShapeColor(UploadBean.ShapeBean shape,int type,int color) {
        switch (type) {
            case 0:
                // Clears the colour image before setting a solid fill, just as the text case
                // clears texture and gradient.
                shape.setColorImage("");
                shape.setColor(color);
                break;
            case 1:
                shape.getStroke().setColor(color);
                break;
            case 2:
                shape.getShadow().setColor(color);
                break;
            default:
        }
    }

    /**
     * Returns a boxed Integer: 0 is the centre colour, 1 the corner colour, and any other code
     * gives 0.
     */
    public Integer getCollageColor(CollageBean collageBean,int type) {
        switch (type) {
            case 0:
                return collageBean.getCenter().getColor();
            case 1:
                return collageBean.getCorner().getColor();
            default:
                return 0;
        }
    }

    public void setCollageColor(CollageBean collageBean,int type,int color) {
        switch (type) {
            case 0:
                collageBean.getCenter().setColor(color);
                break;
            case 1:
                collageBean.getCorner().setColor(color);
                break;
            default:
                break;
        }
    }
}
