/*
 * Holds two strings, an image name and a thumbnail, each with a plain getter and setter and no
 * checks; both are null until set.
 */
package com.quasator.thumbnailmaker.bean;

public class GradientBean {
    private String imageName;
    private String thumbnail;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
