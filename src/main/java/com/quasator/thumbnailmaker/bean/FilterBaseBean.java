/*
 * Describes one filter by its theme, file name, lut string and a locked flag. All four are exposed
 * through plain accessors with no checks, and locked is false until set.
 */
package com.quasator.thumbnailmaker.bean;

public class FilterBaseBean {

    private String theme;
    private String filename;
    private String lut;
    private boolean locked;

    public String getFilename() {
        return filename;
    }

    public String getLut() {
        return lut;
    }

    public String getTheme() {
        return theme;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setLut(String lut) {
        this.lut = lut;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
