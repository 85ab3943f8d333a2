package com.quasator.thumbnailmaker.juxtaposer.draw;

import java.util.TimerTask;

/**
 * Runs on DrawView's Timer thread and asks for a redraw while the view is marked dirty.
 */
final class DrawRefreshTask extends TimerTask {
    private final DrawView drawView;

    DrawRefreshTask(DrawView drawView) {
        this.drawView = drawView;
    }

    @Override
    public void run() {
        if (drawView.dirty) drawView.postInvalidate();
    }
}
