/*
 * Describes one shape image by thumbnail, file name and a vip flag that starts false; all three
 * are plain fields with getters and setters and no validation.
 */
package com.quasator.thumbnailmaker.bean;

public class ShapeImageBean {
    private String thumbnail;
    private boolean vip;
    private String filename;

    public String getFilename() {
        return filename;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isVip() {
        return vip;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
