/*
 * Forwards every frame of a ValueAnimator to ChannelView.updateSlideOut, passing the animator so
 * the view reads the current animated value itself.
 */
package com.quasator.thumbnailmaker.view;

import android.animation.ValueAnimator;

public final class ChannelAnimatorUpdateC implements ValueAnimator.AnimatorUpdateListener {
    private final ChannelView channelView;

    public ChannelAnimatorUpdateC(ChannelView channelView) {
        this.channelView = channelView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        channelView.updateSlideOut(animation);
    }
}
