/*
 * Pairs a graphics Path with the Paint it is drawn with and a flag marking the path as un-erasing;
 * the constructor and setters store the references that are passed in.
 */
package com.quasator.thumbnailmaker.bean;

import android.graphics.Paint;
import android.graphics.Path;

public class PathBean {
    private Path path;
    private boolean isUneraser;
    private Paint paint;

    public PathBean() {
    }

    public PathBean(Path path, boolean isUneraser, Paint paint) {
        this.path = path;
        this.isUneraser = isUneraser;
        this.paint = paint;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }

    public boolean isUneraser() {
        return isUneraser;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * The setter drops the is prefix, while the field and the getter isUneraser keep it.
     */
    public void setUneraser(boolean uneraser) {
        isUneraser = uneraser;
    }
}
