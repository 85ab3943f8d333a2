/*
 * Pairs a text description with an int src; the no-argument constructor leaves desc null and src
 * zero until the setters run.
 */
package com.quasator.thumbnailmaker.bean;

public class CropBean {

    private String desc;
    private int src;

    public CropBean() {
    }

    public CropBean(String desc, int src) {
        this.desc = desc;
        this.src = src;
    }

    public String getDesc() {
        return desc;
    }

    public int getSrc() {
        return src;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
