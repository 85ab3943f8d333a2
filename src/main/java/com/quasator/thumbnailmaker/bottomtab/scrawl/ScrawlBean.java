/*
 * Mutable holder for the scrawl brush state: a color, a color image string and a width, each
 * nullable; ScrawlConfig wraps it and maps null numbers to 0.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

public class ScrawlBean {
    private Integer color;
    private String colorImage;
    /**
     * Starts at 20, but ScrawlConfig's constructor replaces it with DataHolder's default.
     */
    private Integer width = 20;

    public Integer getColor() {
        return this.color;
    }

    public String getColorImage() {
        return this.colorImage;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setColor(Integer num) {
        this.color = num;
    }

    public void setColorImage(String str) {
        this.colorImage = str;
    }

    public void setWidth(Integer num) {
        this.width = num;
    }
}
