/*
 * Holds five integer version numbers, for categories, fonts, sensitive words, stickers and
 * filters, each with a plain getter and setter.
 */
package com.quasator.thumbnailmaker.bean;

public class ConfigBean {

    /**
     * Each version is 0 until a setter or a parser fills it; the class itself never compares
     * versions.
     */
    private int categoryVersion;
    private int fontVersion;
    private int sensitiveWordVersion;
    private int stickerVersion;
    private int filterVersion;

    public int getCategoryVersion() {
        return categoryVersion;
    }

    public int getFilterVersion() {
        return filterVersion;
    }

    public int getFontVersion() {
        return fontVersion;
    }

    public int getSensitiveWordVersion() {
        return sensitiveWordVersion;
    }

    public int getStickerVersion() {
        return stickerVersion;
    }

    public void setCategoryVersion(int categoryVersion) {
        this.categoryVersion = categoryVersion;
    }

    public void setFilterVersion(int filterVersion) {
        this.filterVersion = filterVersion;
    }

    public void setFontVersion(int fontVersion) {
        this.fontVersion = fontVersion;
    }

    public void setSensitiveWordVersion(int sensitiveWordVersion) {
        this.sensitiveWordVersion = sensitiveWordVersion;
    }

    public void setStickerVersion(int stickerVersion) {
        this.stickerVersion = stickerVersion;
    }
}
