/*
 * Groups two stroke settings, one for the center and one for the corner, each a nested StrokeBean
 * holding a blur amount, an int color and a stroke width.
 */
package com.quasator.thumbnailmaker.bean;

public class CollageBean {

    private StrokeBean center;
    private StrokeBean corner;

    public StrokeBean getCenter() {
        return center;
    }

    public StrokeBean getCorner() {
        return corner;
    }

    public void setCenter(StrokeBean center) {
        this.center = center;
    }

    public void setCorner(StrokeBean corner) {
        this.corner = corner;
    }

    public static class StrokeBean {

        /**
         * All three fields default to zero, so a StrokeBean that is never set has blur 0, color 0
         * and stroke 0; none of the setters checks its range.
         */
        private float blur;
        private int color;
        private float stroke;

        public float getBlur() {
            return blur;
        }

        public int getColor() {
            return color;
        }

        public float getStroke() {
            return stroke;
        }

        public void setBlur(float blur) {
            this.blur = blur;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setStroke(float stroke) {
            this.stroke = stroke;
        }
    }
}
