/*
 * Maps a font name to a typeface name and to the names of its bold, italic and bold-italic
 * variants, along with a locked flag. The Typeface field is a separate slot held beside these
 * strings; nothing here builds it from them, so it stays null until setTypeface assigns one.
 */
package com.quasator.thumbnailmaker.bean;

import android.graphics.Typeface;

public class FontMappedBean {

    private String fontName;
    private String nameOfTypeface;
    private String bold;
    private String italic;
    private String boldAndItalic;
    private boolean locked;

    private Typeface typeface;

    public String getBold() {
        return bold;
    }

    public String getBoldAndItalic() {
        return boldAndItalic;
    }

    public String getFontName() {
        return fontName;
    }

    public String getItalic() {
        return italic;
    }

    public String getNameOfTypeface() {
        return nameOfTypeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setBold(String bold) {
        this.bold = bold;
    }

    public void setBoldAndItalic(String boldAndItalic) {
        this.boldAndItalic = boldAndItalic;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setItalic(String italic) {
        this.italic = italic;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setNameOfTypeface(String nameOfTypeface) {
        this.nameOfTypeface = nameOfTypeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
