/*
 * Toggles a ZoomImageView between its doubleTapScale and initScale on a double tap, animating
 * through a posted AutoScaleRunnable centred on the tap point.
 */
package com.quasator.thumbnailmaker.juxtaposer.draw;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {

    final ZoomImageView zoomView;

    DoubleTapZoomListener(ZoomImageView zoomView){
        this.zoomView = zoomView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // autoScaling is set true before each runnable is posted, so a tap that arrives while it
        // is still true is consumed without posting a second one.
        if (zoomView.autoScaling) {
            return true;
        }
        float touchX = e.getX();
        float touchY = e.getY();

        // Below doubleTapScale the view zooms in to it; at or above it, the view returns to
        // initScale. Both cases post after 16 ms.
        if (zoomView.getScale() < zoomView.doubleTapScale) {
            zoomView.autoScaling = true;
            zoomView.postDelayed(
                    zoomView.new AutoScaleRunnable(zoomView.doubleTapScale,
                            touchX, touchY), 16);

        } else {
            zoomView.autoScaling = true;
            zoomView.postDelayed(
                    zoomView.new AutoScaleRunnable(zoomView.initScale,
                            touchX, touchY), 16);
        }
        return true;
    }
}
