package com.quasator.thumbnailmaker.juxtaposer.session;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Carries the bitmaps and the matrix between the editor and the cut-out screens, so they do not
 * travel in an Intent.
 */
public final class JuxtaposerSession {
    private static final JuxtaposerSession INSTANCE = new JuxtaposerSession();

    private Bitmap background;
    private Bitmap foreground;
    private Bitmap originalForeground;
    private Bitmap result;
    private Matrix matrix;

    private JuxtaposerSession() {
    }

    public static JuxtaposerSession getInstance() {
        return INSTANCE;
    }

    public Bitmap getBackground() {
        return background;
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public Bitmap getForeground() {
        return foreground;
    }

    public void setForeground(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getOriginalForeground() {
        return originalForeground;
    }

    public void setOriginalForeground(Bitmap originalForeground) {
        this.originalForeground = originalForeground;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public Bitmap getResult() {
        return result;
    }

    public void setResult(Bitmap result) {
        this.result = result;
    }

    /**
     * Drops the bitmaps. The matrix stays, because handleResult reads it after clear().
     */
    public void clear() {
        background = null;
        foreground = null;
        originalForeground = null;
        result = null;
    }
}
