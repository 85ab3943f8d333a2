package com.quasator.thumbnailmaker.juxtaposer.draw;

import android.view.View;

/**
 * A long press turns on the moving magnifier of the DrawView.
 */
final class DrawLongClickListener implements View.OnLongClickListener {
    private final DrawView drawView;

    DrawLongClickListener(DrawView drawView) {
        this.drawView = drawView;
    }

    @Override
    public boolean onLongClick(View v) {
        drawView.setMoveMagnifier(true);
        return false;
    }
}
