/*
 * Stores every style setting of one text layer in mutable fields with plain getters and setters,
 * plus copy, which duplicates them field by field. The Typeface, the font name, the gradient, the
 * texture and the preset bean start null, so readers must allow for that. contourWidth and
 * shadowRadius are boxed Integers: they start at 0, but their setters accept null.
 */
package com.quasator.thumbnailmaker.bean;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Style of one text layer, read by StrokeText when it draws and saved in a project. Numbers that
 * are never set keep their defaults (no contour, no shadow, no background, centred), so drawing
 * works on a fresh bean. aligning: 2 start, 3 end, 4 centre. spacing is in hundredths of an em.
 * shadowOpacity is 0..255; shadowX and shadowY give the shadow's direction, scaled by its radius.
 */
public class TextBean {
    private String text = "";
    /**
     * Stays 0 until set; the editor's text tab gives each new layer 38.
     */
    private int textSize = 0;
    private Typeface typeface;
    private String fontName;
    private int aligning = 4;
    private int line = 0;
    /**
     * Example: 50 means half an em between letters, and 0 adds nothing.
     */
    private int spacing = 0;
    private float vertical = 0;
    private float horizon = 0;
    /**
     * Color.WHITE is opaque white, so a fresh layer has a visible colour without any setting.
     */
    private int textColor = Color.WHITE;
    /**
     * 0 as a colour int is fully transparent, so the contour shows no colour until one is set.
     */
    private int contourColor = 0;
    /**
     * Boxed so it can hold null; a null stored through the setter comes back from the getter, and
     * unboxing it to int would throw.
     */
    private Integer contourWidth = 0;
    private float contourBlur = 0;
    private int shadowColor = 0;
    /**
     * Boxed for the same reason as contourWidth, with the same null rule.
     */
    private Integer shadowRadius = 0;
    /**
     * Example: 128 is about half opaque (128 / 255 ≈ 0.5), and 255 is fully opaque.
     */
    private int shadowOpacity = 0;
    private float shadowX = 0;
    private float shadowY = 0;
    private int backgroundColor = 0;
    private int backgroundWidth = 0;
    private int backgroundHeight = 0;
    private int backgroundCorner = 0;
    /**
     * Null until set; copy shares the reference, and since a String cannot change in place, the
     * two beans still stay independent.
     */
    private String gradient;
    private String texture;
    private FontPreInstallBean fontPreInstallBean;

    /**
     * A copy that shares only the Typeface and the preset bean, which are not changed in place.
     */
    public static TextBean copy(TextBean bean) {
        // Every field is assigned here by hand, so a field added to the class must be added here
        // too, or copies will take its default value instead; bean must not be null.
        TextBean copy = new TextBean();
        // Strings and boxed Integers are shared, not duplicated; neither can change in place, and
        // a setter on either bean replaces the reference, so edits to one bean never show in the
        // other.
        copy.text = bean.text;
        copy.textSize = bean.textSize;
        copy.typeface = bean.typeface;
        copy.fontName = bean.fontName;
        copy.aligning = bean.aligning;
        copy.line = bean.line;
        copy.spacing = bean.spacing;
        copy.vertical = bean.vertical;
        copy.horizon = bean.horizon;
        copy.textColor = bean.textColor;
        copy.contourColor = bean.contourColor;
        copy.contourWidth = bean.contourWidth;
        copy.contourBlur = bean.contourBlur;
        copy.shadowColor = bean.shadowColor;
        copy.shadowRadius = bean.shadowRadius;
        copy.shadowOpacity = bean.shadowOpacity;
        copy.shadowX = bean.shadowX;
        copy.shadowY = bean.shadowY;
        copy.backgroundColor = bean.backgroundColor;
        copy.backgroundWidth = bean.backgroundWidth;
        copy.backgroundHeight = bean.backgroundHeight;
        copy.backgroundCorner = bean.backgroundCorner;
        copy.gradient = bean.gradient;
        copy.texture = bean.texture;
        copy.fontPreInstallBean = bean.fontPreInstallBean;
        return copy;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getAligning() {
        return aligning;
    }

    public void setAligning(int aligning) {
        // Nothing checks the value; any int is stored, so callers must pass one of the codes 2, 3
        // or 4.
        this.aligning = aligning;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        // Stored as given, with no bounds; a negative value is kept as it is.
        this.spacing = spacing;
    }

    public float getVertical() {
        return vertical;
    }

    public void setVertical(float vertical) {
        this.vertical = vertical;
    }

    public float getHorizon() {
        return horizon;
    }

    public void setHorizon(float horizon) {
        this.horizon = horizon;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getContourColor() {
        return contourColor;
    }

    public void setContourColor(int contourColor) {
        this.contourColor = contourColor;
    }

    public Integer getContourWidth() {
        return contourWidth;
    }

    public void setContourWidth(Integer contourWidth) {
        // Accepts null, unlike the int fields; see the note on the field.
        this.contourWidth = contourWidth;
    }

    public float getContourBlur() {
        return contourBlur;
    }

    public void setContourBlur(float contourBlur) {
        this.contourBlur = contourBlur;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Integer getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Integer shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(int shadowOpacity) {
        // Stored as given; nothing here clamps it, so a caller passing 300 keeps 300 and must keep
        // to 0..255 itself.
        this.shadowOpacity = shadowOpacity;
    }

    public float getShadowX() {
        return shadowX;
    }

    public void setShadowX(float shadowX) {
        this.shadowX = shadowX;
    }

    public float getShadowY() {
        return shadowY;
    }

    public void setShadowY(float shadowY) {
        this.shadowY = shadowY;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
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

    public String getGradient() {
        return gradient;
    }

    public void setGradient(String gradient) {
        this.gradient = gradient;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public FontPreInstallBean getFontPreInstallBean() {
        return fontPreInstallBean;
    }

    public void setFontPreInstallBean(FontPreInstallBean fontPreInstallBean) {
        this.fontPreInstallBean = fontPreInstallBean;
    }
}
