package com.quasator.thumbnailmaker.video;

import android.view.View;

/**
 * Receives the clicks of a screen's toolbar.
 */
public interface ToolbarHandler {
    void onToolbarClick(View v);
}
