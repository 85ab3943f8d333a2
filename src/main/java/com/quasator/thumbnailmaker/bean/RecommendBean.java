/*
 * Carries one recommendation entry: int title, description and image values, an int type, a URL
 * string and an int enterType. All six are supplied to the only constructor and can be changed
 * later through the setters.
 */
package com.quasator.thumbnailmaker.bean;

public class RecommendBean {
    /**
     * The four constants run from 0 to 3, but nothing in this class ties them to type or enterType
     * or checks either value against them.
     */
    public static final int VLOG_STAR = 0;
    public static final int INTRO_MAKER = 1;
    public static final int MAIN = 2;
    public static final int FINISH = 3;

    /**
     * Title, des and src are ints, so they hold numeric identifiers rather than text or image
     * data.
     */
    private int title;
    private int des;
    private int type;
    private int src;
    private String url;
    private int enterType;

    public RecommendBean(int title, int des, int type, int src, String url, int enterType) {
        this.title = title;
        this.des = des;
        this.type = type;
        this.src = src;
        this.url = url;
        this.enterType = enterType;
    }

    public int getDes() {
        return des;
    }

    public int getEnterType() {
        return enterType;
    }

    public int getSrc() {
        return src;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setDes(int des) {
        this.des = des;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
