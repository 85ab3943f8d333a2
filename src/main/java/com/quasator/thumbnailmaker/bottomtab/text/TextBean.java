/*
 * Holds one text item's content and styling as nullable values, where null means a property is
 * unset. The copy constructor duplicates another bean field by field. Equals, hashCode and
 * toString cover the same nine fields: text, typeface, text colour, contour width and colour,
 * shadow radius, opacity and colour, and alignment. As a result, two beans that differ only in
 * shadow offsets or font name compare equal and hash alike.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.graphics.Typeface;

public class TextBean
{
    private String text;
    private Typeface typeface;
    /**
     * Boxed types let each style value be null, and equals, hashCode and toString handle that case
     * explicitly.
     */
    private Integer textColor;
    private Integer contourWidth;
    private Integer contourColor;
    private Integer shadowRadius;
    private Integer shadowOpacity;
    private Integer shadowColor;
    private Integer aligning;
    private Float shadowX;
    private Float shadowY;
    /**
     * fontName is stored separately from typeface, and nothing in this class keeps the two in
     * step.
     */
    private String fontName;

    public TextBean()
    {
    }

    /**
     * Copies references rather than contents, so the Typeface object is shared with the source; a
     * null source throws NullPointerException on the first getter call.
     */
    public TextBean(TextBean textBean)
    {
        this.text = textBean.getText();
        this.typeface = textBean.getTypeface();
        this.textColor = textBean.getTextColor();
        this.contourWidth = textBean.getContourWidth();
        this.contourColor = textBean.getContourColor();
        this.shadowRadius = textBean.getShadowRadius();
        this.shadowOpacity = textBean.getShadowOpacity();
        this.shadowColor = textBean.getShadowColor();
        // The aligning field is read and written only through getTextAlignment and
        // setTextAlignment.
        this.aligning = textBean.getTextAlignment();
        this.shadowX = textBean.getShadowX();
        this.shadowY = textBean.getShadowY();
        this.fontName = textBean.getFontName();
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setShadowY(Float shadowY) {
        this.shadowY = shadowY;
    }

    public void setShadowX(Float shadowX) {
        this.shadowX = shadowX;
    }

    public Float getShadowX() {
        return shadowX;
    }

    public Float getShadowY() {
        return shadowY;
    }

    public void setTextAlignment(Integer aligning) {
        this.aligning = aligning;
    }

    public Integer getTextAlignment() {
        return aligning;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public Integer getContourWidth() {
        return contourWidth;
    }

    public void setContourWidth(Integer contourWidth) {
        this.contourWidth = contourWidth;
    }

    public Integer getContourColor() {
        return contourColor;
    }

    public void setContourColor(Integer contourColor) {
        this.contourColor = contourColor;
    }

    public Integer getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Integer shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public Integer getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(Integer shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public Integer getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(Integer shadowColor) {
        this.shadowColor = shadowColor;
    }

    @Override
    public String toString() {
        // Prints the same nine fields that equals compares.
        return "TextBean{" +
                "text='" + text + '\'' +
                ", typeface=" + typeface +
                ", textColor=" + textColor +
                ", contourWidth=" + contourWidth +
                ", contourColor=" + contourColor +
                ", shadowRadius=" + shadowRadius +
                ", shadowOpacity=" + shadowOpacity +
                ", shadowColor=" + shadowColor +
                ", aligning=" + aligning +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
        {
            return true;
        }
        // Requires the exact runtime class, so an instance of a TextBean subclass never equals a
        // plain TextBean, which keeps equals symmetric.
        if(obj != null && TextBean.class == obj.getClass())
        {
            TextBean textBean = (TextBean) obj;
            // Each check treats two nulls as equal and a null against a non-null as different; the
            // first mismatch returns false.
            if(this.text == null ? textBean.text != null : !this.text.equals(textBean.text))
            {
                return false;
            }
            if(this.typeface == null ? textBean.typeface != null : !this.typeface.equals(textBean.typeface))
            {
                return false;
            }
            if(this.textColor == null ? textBean.textColor != null : !this.textColor.equals(textBean.textColor))
            {
                return false;
            }
            if(this.contourWidth == null ? textBean.contourWidth != null : !this.contourWidth.equals(textBean.contourWidth))
            {
                return false;
            }
            if(this.contourColor == null ? textBean.contourColor != null : !this.contourColor.equals(textBean.contourColor))
            {
                return false;
            }
            if(this.shadowRadius == null ? textBean.shadowRadius != null : !this.shadowRadius.equals(textBean.shadowRadius))
            {
                return false;
            }
            if(this.shadowOpacity == null ? textBean.shadowOpacity != null : !this.shadowOpacity.equals(textBean.shadowOpacity))
            {
                return false;
            }
            if(this.shadowColor == null ? textBean.shadowColor != null : !this.shadowColor.equals(textBean.shadowColor))
            {
                return false;
            }
            // The last field's comparison is returned directly instead of through another if.
            return this.aligning == null ? textBean.aligning == null : this.aligning.equals(textBean.aligning);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in with a multiply-by-31 step, with null contributing 0, over the same
        // fields equals checks, so equal beans always hash alike.
        int result = this.text != null ? this.text.hashCode() : 0;
        // Example: a bean with only aligning set to 1 hashes to 1, because every earlier term is
        // 0; with only text set, the text's hash is multiplied by 31 eight times, wrapping on int
        // overflow.
        int scaled = (result * 31 + (this.typeface != null ? this.typeface.hashCode() : 0)) * 31;
        Integer field = this.textColor;
        result = scaled + (field != null ? field.hashCode() : 0);
        scaled = result * 31;
        field = this.contourWidth;
        result = scaled + (field != null ? field.hashCode() : 0);
        scaled = result * 31;
        field = this.contourColor;
        result = scaled + (field != null ? field.hashCode() : 0);
        scaled = result * 31;
        field = this.shadowRadius;
        result = scaled + (field != null ? field.hashCode() : 0);
        scaled = result * 31;
        field = this.shadowOpacity;
        result = scaled + (field != null ? field.hashCode() : 0);
        scaled = result * 31;
        field = this.shadowColor;
        result = scaled + (field != null ? field.hashCode() : 0);
        scaled = result * 31;
        field = this.aligning;
        // Reordering these steps changes the values produced, but equal beans would still hash
        // alike.
        return scaled + (field != null ? field.hashCode() : 0);
    }
}
