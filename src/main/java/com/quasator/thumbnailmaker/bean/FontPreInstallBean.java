/*
 * Plain mutable holder for one preset text style: a font name and sample text plus colour, size, a
 * background box, texture, gradient, shadow, contour and two 3D rotation values, each with a
 * getter and a setter. The setters store values exactly as given, with no checks, so the ranges
 * and formats are whatever the code that fills and reads these objects agrees on. A new instance
 * has null strings, zero ints and pro set to false.
 */
package com.quasator.thumbnailmaker.bean;

public class FontPreInstallBean {
    /**
     * Defaults to false and is read through isPro, the boolean accessor form, not getPro.
     */
    private boolean pro;
    private String thumbnail;
    private String fontName;
    private String text;
    /**
     * Colours, like textColor here, are kept as strings; nothing in this class parses them, so a
     * malformed value only fails where a caller converts it.
     */
    private String textColor;
    private int textSize;
    private String backgroundColor;
    /**
     * Width, height and corner of the text background are plain ints that default to 0, with no
     * lower or upper bound enforced.
     */
    private int backgroundWidth;
    private int backgroundHeight;
    private int backgroundCorner;
    /**
     * Texture and gradient are string references that stay null until set; nothing here stops both
     * from being set at once.
     */
    private String texture;
    private String gradient;
    /**
     * Shadow offset, radius and opacity are stored unvalidated; opacity is an int, so its scale is
     * decided by the callers, not by this class.
     */
    private String shadowColor;
    private int shadowX;
    private int shadowY;
    private int shadowRadius;
    private int shadowOpacity;
    /**
     * Contour colour and size follow the same rules: a string colour and an int width with no
     * checks.
     */
    private String contourColor;
    private int contourSize;
    /**
     * The two rotation values default to 0 and are independent ints; nothing here wraps them into
     * a degree range.
     */
    private int rotate3dHorizon;
    private int rotate3dVertical;

    public boolean isPro() {
        return pro;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundWidth() {
        return backgroundWidth;
    }

    public void setBackgroundWidth(int backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
    }

    public int getBackgroundHeight() {
        return backgroundHeight;
    }

    public void setBackgroundHeight(int backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
    }

    public int getBackgroundCorner() {
        return backgroundCorner;
    }

    public void setBackgroundCorner(int backgroundCorner) {
        this.backgroundCorner = backgroundCorner;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public String getGradient() {
        return gradient;
    }

    public void setGradient(String gradient) {
        this.gradient = gradient;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowX() {
        return shadowX;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public int getShadowY() {
        return shadowY;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(int shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public String getContourColor() {
        return contourColor;
    }

    public void setContourColor(String contourColor) {
        this.contourColor = contourColor;
    }

    public int getContourSize() {
        return contourSize;
    }

    public void setContourSize(int contourSize) {
        this.contourSize = contourSize;
    }

    public int getRotate3dHorizon() {
        return rotate3dHorizon;
    }

    public void setRotate3dHorizon(int rotate3dHorizon) {
        this.rotate3dHorizon = rotate3dHorizon;
    }

    public int getRotate3dVertical() {
        return rotate3dVertical;
    }

    public void setRotate3dVertical(int rotate3dVertical) {
        this.rotate3dVertical = rotate3dVertical;
    }
}
