package com.quasator.thumbnailmaker.bottomtab.cover;

/**
 * One cover from cover/covers.json: its asset path, its file name (the key of a saved cover
 * project) and its size in pixels.
 */
public class CoverBean {
    private String path;
    private String name;
    private int width;
    private int height;

    public CoverBean() {
    }

    public CoverBean(CoverBean other) {
        this.path = other.path;
        this.name = other.name;
        this.width = other.width;
        this.height = other.height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
