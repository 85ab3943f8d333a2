/*
 * Holds four ints, from, to, pageCount and stickerCount, which are all 0 on creation and set one
 * by one. Nothing here computes pageCount from stickerCount or checks that from does not exceed
 * to.
 */
package com.quasator.thumbnailmaker.bean;

public class StickerPointBean {
    private int from;
    private int to;
    private int pageCount;

    private int stickerCount;

    public int getFrom() {
        return from;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getStickerCount() {
        return stickerCount;
    }

    public int getTo() {
        return to;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setStickerCount(int stickerCount) {
        this.stickerCount = stickerCount;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
