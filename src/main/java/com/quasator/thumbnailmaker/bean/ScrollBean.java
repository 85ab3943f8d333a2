/*
 * Holds a from and to pair that is set at construction and can be changed through setters, plus a
 * showingIndex that starts at 0 and is set separately.
 */
package com.quasator.thumbnailmaker.bean;

public class ScrollBean {
    private int from;
    private int to;
    private int showingIndex;

    public ScrollBean(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getShowingIndex() {
        return showingIndex;
    }

    public int getTo() {
        return to;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setShowingIndex(int showingIndex) {
        this.showingIndex = showingIndex;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
