/*
 * One stateless instance, shared through INSTANCE behind a private constructor, can be set on any
 * number of MediaPlayer objects. Each call restarts the player that finished.
 */
package com.quasator.thumbnailmaker.dialog;

import android.media.MediaPlayer;

// Restarts playback on completion so the media loops.
public final class LoopPlaybackListener implements MediaPlayer.OnCompletionListener {
    public static final LoopPlaybackListener INSTANCE = new LoopPlaybackListener();

    private LoopPlaybackListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.start();
    }
}
