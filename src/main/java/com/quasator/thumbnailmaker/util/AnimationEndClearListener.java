/*
 * Animation listener that calls clearAnimation on the captured view once its animation ends. Start
 * and repeat events do nothing.
 */
package com.quasator.thumbnailmaker.util;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndClearListener implements Animation.AnimationListener {
    final View view;

    AnimationEndClearListener(View view) {
        this.view = view;
    }

    public void onAnimationEnd(Animation animation) {
        this.view.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
