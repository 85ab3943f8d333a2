package com.quasator.thumbnailmaker.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;

import com.quasator.thumbnailmaker.bean.UploadBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    private static float[] values(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return v;
    }

    /** A sticker or text layer saved by ProjectArchive comes back where it was. */
    @Test
    public void layerMatrixSurvivesSaveAndLoad() {
        Matrix m = new Matrix();
        m.setScale(1.5f, 1.5f);
        m.postRotate(30f);
        m.postTranslate(200f, 90f);

        UploadBean.LocationBean saved = LocationUtils.toLocation(m, 1280, 720);

        assertArrayEquals(values(m), values(LocationUtils.toMatrix(saved, 1280, 720)), 1e-4f);
    }

    /** The position is relative to the board: on a board half the size it is at half x and y. */
    @Test
    public void positionFollowsBoardSize() {
        Matrix m = new Matrix();
        m.setTranslate(640f, 360f);

        UploadBean.LocationBean saved = LocationUtils.toLocation(m, 1280, 720);
        float[] v = values(LocationUtils.toMatrix(saved, 640, 360));

        assertEquals(320f, v[Matrix.MTRANS_X], 1e-4f);
        assertEquals(180f, v[Matrix.MTRANS_Y], 1e-4f);
    }

    /** A shape stretched on one axis and flipped on the other keeps both through the shape pair. */
    @Test
    public void shapeKeepsStretchAndFlip() {
        Matrix m = new Matrix();
        m.setScale(2f, -0.5f);
        m.postRotate(45f);
        m.postTranslate(10f, 20f);

        UploadBean.LocationBean saved = LocationUtils.toShapeLocation(m, 1280, 720);

        assertArrayEquals(values(m), values(LocationUtils.toShapeMatrix(saved, 1280, 720)), 1e-4f);
    }
}
