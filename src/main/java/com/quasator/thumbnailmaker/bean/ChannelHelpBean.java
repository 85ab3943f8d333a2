/*
 * Pairs an int title with one or two entries, each made of an image path and an int description.
 * The three-argument constructor fills only the first pair and leaves path2 null and des2 zero, so
 * a reader should check path2 before using the second entry.
 */
package com.quasator.thumbnailmaker.bean;

public class ChannelHelpBean {

    private int title;
    private String path1;
    private int des1;
    private String path2;
    private int des2;

    public ChannelHelpBean(int title, String path1, int des1) {
        this.title = title;
        this.path1 = path1;
        this.des1 = des1;
    }

    /**
     * Fills both pairs at once; any field can still be changed afterwards through its setter.
     */
    public ChannelHelpBean(int title, String path1, int des1, String path2, int des2) {
        this.title = title;
        this.path1 = path1;
        this.des1 = des1;
        this.path2 = path2;
        this.des2 = des2;
    }

    public int getDes1() {
        return des1;
    }

    public int getDes2() {
        return des2;
    }

    public String getPath1() {
        return path1;
    }

    public String getPath2() {
        return path2;
    }

    public int getTitle() {
        return title;
    }

    public void setDes1(int des1) {
        this.des1 = des1;
    }

    public void setDes2(int des2) {
        this.des2 = des2;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
