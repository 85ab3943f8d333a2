/*
 * Forwards every frame of a ValueAnimator to ChannelView.updateFadeOut, passing the animator so
 * the view reads the current animated value itself.
 */
package com.quasator.thumbnailmaker.view;

import android.animation.ValueAnimator;

public final class ChannelAnimatorUpdateD implements ValueAnimator.AnimatorUpdateListener {
    private final ChannelView channelView;

    public ChannelAnimatorUpdateD(ChannelView channelView) {
        this.channelView = channelView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        channelView.updateFadeOut(animation);
    }
}
