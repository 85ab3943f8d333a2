/*
 * Keeps one process-wide ScrawlBean that holds the current brush color, color image and width. The
 * instance is built eagerly when the class loads, and its constructor reads DataHolder's default
 * width, so DataHolder must be usable by then. The int getters return 0 when the bean holds null.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

import com.quasator.thumbnailmaker.common.DataHolder;

public final class ScrawlConfig {
    private static ScrawlConfig instance;
    private ScrawlBean bean;

    static {
        instance = new ScrawlConfig();
    }

    private ScrawlConfig() {
        this.bean = new ScrawlBean();
        this.bean.setWidth(DataHolder.getInstance().getDefaultScrawlWidth());
    }

    public static ScrawlConfig getInstance() {
        return instance;
    }

    public int getColor() {
        Integer num = this.bean.getColor();
        return num != null ? num.intValue() : 0;
    }

    public void setColor(int i) {
        this.bean.setColor(Integer.valueOf(i));
        // Choosing a plain color blanks the color image, so the new color replaces an earlier
        // image choice.
        this.bean.setColorImage("");
    }

    public void setColorImage(String str) {
        this.bean.setColorImage(str);
    }

    public String getColorImage() {
        return this.bean.getColorImage();
    }

    public void setWidth(int i) {
        this.bean.setWidth(Integer.valueOf(i));
    }

    public int getWidth() {
        Integer num = this.bean.getWidth();
        return num != null ? num.intValue() : 0;
    }
}
