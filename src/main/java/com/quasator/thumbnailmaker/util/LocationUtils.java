package com.quasator.thumbnailmaker.util;

import android.graphics.Matrix;

import com.quasator.thumbnailmaker.bean.UploadBean;

/**
 * Converts a layer matrix to the location saved in a project and back. Rotations are in degrees,
 * and the translation is stored as a fraction of the board's width and height, so 540 on a
 * 1080-wide board is saved as 0.5.
 */
public class LocationUtils {

    /**
     * Keeps one scale and one rotation, those of the matrix's x axis.
     */
    public static UploadBean.LocationBean toLocation(Matrix matrix, int width, int height) {
        float[] v = new float[9];
        matrix.getValues(v);
        double scale = Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
        double rotation = Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
        return new UploadBean.LocationBean(scale, rotation, v[Matrix.MTRANS_X] / width, v[Matrix.MTRANS_Y] / height);
    }

    /**
     * Keeps each axis's own scale and rotation, so a shape stretched or flipped on one axis comes
     * back the same.
     */
    public static UploadBean.LocationBean toShapeLocation(Matrix matrix, int width, int height) {
        float[] v = new float[9];
        matrix.getValues(v);
        double scale = Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
        double scaleY = Math.hypot(v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y]);
        double rotation = Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
        double rotationY = Math.toDegrees(Math.atan2(-v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y]));
        return new UploadBean.LocationBean(scale, scaleY, rotation, rotationY, v[Matrix.MTRANS_X] / width, v[Matrix.MTRANS_Y] / height);
    }

    public static Matrix toMatrix(UploadBean.LocationBean location, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.setScale((float) location.getScale(), (float) location.getScale());
        matrix.postRotate((float) location.getRotation());
        matrix.postTranslate((float) (location.getTranslateX() * width), (float) (location.getTranslateY() * height));
        return matrix;
    }

    public static Matrix toShapeMatrix(UploadBean.LocationBean location, int width, int height) {
        double rotation = Math.toRadians(location.getRotation());
        double rotationY = Math.toRadians(location.getRotationY());
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{
                (float) (location.getScale() * Math.cos(rotation)),
                (float) (-location.getScaleY() * Math.sin(rotationY)),
                (float) (location.getTranslateX() * width),
                (float) (location.getScale() * Math.sin(rotation)),
                (float) (location.getScaleY() * Math.cos(rotationY)),
                (float) (location.getTranslateY() * height),
                0f, 0f, 1f});
        return matrix;
    }
}
